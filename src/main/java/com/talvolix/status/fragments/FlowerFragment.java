/*
 * Shows the images under the Const.KEY_FLOWER node of the Firebase Realtime Database as a
 * three-column grid. onCreateView builds a FirebaseRecyclerAdapter that reads each child as an
 * ImageModel and hands its image URL to ImageViewHolder.bindImage. A value listener on the same
 * node redraws the whole grid whenever that node changes. onDestroyView removes this listener and
 * stops the adapter's own listening, so each view's listeners end when that view ends.
 */
package com.talvolix.status.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.talvolix.status.R;
import com.talvolix.status.adapters.ImageViewHolder;
import com.talvolix.status.databinding.FragmentFlowerBinding;
import com.talvolix.status.model.ImageModel;
import com.talvolix.status.util.Const;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class FlowerFragment extends Fragment {
    FragmentFlowerBinding flowerBinding;
    private Context mContext;
    private DatabaseReference database;
    /**
     * Raw type; a new adapter is built in each onCreateView and cleaned up in onDestroyView.
     */
    private FirebaseRecyclerAdapter mFirebaseAdapter;
    private ValueEventListener changeListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        flowerBinding= DataBindingUtil.inflate(inflater,R.layout.fragment_flower,container,false);

        // The hosting activity; every bind hands it to the holder, which uses it for image
        // loading, the network check and starting the preview.
        mContext=getActivity();

        database= FirebaseDatabase.getInstance().getReference(Const.KEY_FLOWER);
        // For each child, the adapter inflates layout_wallpaper_image and creates an
        // ImageViewHolder from that view, then calls populateViewHolder with the child's
        // ImageModel.
        mFirebaseAdapter=new FirebaseRecyclerAdapter<ImageModel, ImageViewHolder>(ImageModel.class, R.layout.layout_wallpaper_image, ImageViewHolder.class,database) {
            @Override
            protected void populateViewHolder(ImageViewHolder viewHolder, ImageModel model, int position) {
                viewHolder.bindImage(mContext,model.getImageUrl());
            }
        };


        flowerBinding.fragmentFlowerRecyclerView.setHasFixedSize(true);
        // Three columns per row: for example, 10 images give three full rows and one cell on a
        // fourth.
        flowerBinding.fragmentFlowerRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),3));
        flowerBinding.fragmentFlowerRecyclerView.setAdapter(mFirebaseAdapter);

        // Called with the current contents first and again after every change under the node; the
        // listener object is stored so onDestroyView can remove this exact instance.
        changeListener=database.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                mFirebaseAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        return flowerBinding.getRoot();
    }

    // A new view adds its own listeners, so this view's listeners go with it.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        database.removeEventListener(changeListener);
        // Stops the adapter's own listening on the node, which is separate from the listener
        // removed just above.
        mFirebaseAdapter.cleanup();
    }
}
