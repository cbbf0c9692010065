/*
 * Maps layout resources to the data-binding classes that bind them. getLayoutId turns a root
 * view's tag string into a layout id, getDataBinder turns that id plus the inflated view into the
 * matching binding, and convertBrIdToString turns a BR field id back into its name. Unknown
 * layouts give 0 or null rather than an exception, so callers must check the result.
 */
package android.databinding;

import android.view.View;

import com.talvolix.status.R;
import com.talvolix.status.databinding.ActivityImagePreviewBinding;
import com.talvolix.status.databinding.ActivityMainBinding;
import com.talvolix.status.databinding.FragmentCoolBinding;
import com.talvolix.status.databinding.FragmentFlowerBinding;
import com.talvolix.status.databinding.FragmentGodBinding;
import com.talvolix.status.databinding.FragmentLoveBinding;
import com.talvolix.status.databinding.FragmentNaturalBinding;
import com.talvolix.status.databinding.FragmentRomanticBinding;
import com.talvolix.status.databinding.LayoutWallpaperImageBinding;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 15;

  public DataBinderMapper() {
  }

  /**
   * Each case passes the view and component to the static bind of that layout's own binding class.
   * A layout id outside the nine listed falls through to null.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    switch(layoutId) {
      case R.layout.activity_image_preview:
        return ActivityImagePreviewBinding.bind(view, bindingComponent);
      case R.layout.activity_main:
        return ActivityMainBinding.bind(view, bindingComponent);
      case R.layout.fragment_cool:
        return FragmentCoolBinding.bind(view, bindingComponent);
      case R.layout.fragment_flower:
        return FragmentFlowerBinding.bind(view, bindingComponent);
      case R.layout.fragment_god:
        return FragmentGodBinding.bind(view, bindingComponent);
      case R.layout.fragment_love:
        return FragmentLoveBinding.bind(view, bindingComponent);
      case R.layout.fragment_natural:
        return FragmentNaturalBinding.bind(view, bindingComponent);
      case R.layout.fragment_romantic:
        return FragmentRomanticBinding.bind(view, bindingComponent);
      case R.layout.layout_wallpaper_image:
        return LayoutWallpaperImageBinding.bind(view, bindingComponent);
    }
    return null;
  }

  /**
   * Returns null for every layout id, whatever views are passed.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    return null;
  }

  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The hash switch narrows the tag to at most one candidate, and the equals check confirms it,
    // so a different string with the same hash is not mapped. Each tag has the form
    // layout/<name>_0.
    final int code = tag.hashCode();
    switch(code) {
      case 1570898892: {
        if(tag.equals("layout/fragment_romantic_0")) {
          return R.layout.fragment_romantic;
        }
        break;
      }
      case -507376458: {
        if(tag.equals("layout/fragment_flower_0")) {
          return R.layout.fragment_flower;
        }
        break;
      }
      case 1491960234: {
        if(tag.equals("layout/activity_image_preview_0")) {
          return R.layout.activity_image_preview;
        }
        break;
      }
      case -2017773200: {
        if(tag.equals("layout/fragment_natural_0")) {
          return R.layout.fragment_natural;
        }
        break;
      }
      case -452574205: {
        if(tag.equals("layout/fragment_god_0")) {
          return R.layout.fragment_god;
        }
        break;
      }
      case -1027950977: {
        if(tag.equals("layout/layout_wallpaper_image_0")) {
          return R.layout.layout_wallpaper_image;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return R.layout.activity_main;
        }
        break;
      }
      case -1001209203: {
        if(tag.equals("layout/fragment_love_0")) {
          return R.layout.fragment_love;
        }
        break;
      }
      case -1259073372: {
        if(tag.equals("layout/fragment_cool_0")) {
          return R.layout.fragment_cool;
        }
        break;
      }
    }
    // A tag matching no case, including a hash hit whose text differs, yields 0, which is not a
    // valid layout id.
    return 0;
  }

  String convertBrIdToString(int id) {
    // Ids index sKeys directly, so they must lie in 0..length-1. For example, 1 gives
    // imageResourceId, while -1 or 3 give null.
    if(id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Holds the names in the same order as the BR constants, so each index equals the id of the name
   * stored there. A new BR field needs its name added at the matching position.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
        "_all"
        ,"imageResourceId"
        ,"wallpaperHandler"};
  }
}
