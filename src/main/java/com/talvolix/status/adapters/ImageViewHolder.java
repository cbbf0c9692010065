/*
 * Shows one grid cell's image. bindImage loads the URL into the cell with Picasso and plays a
 * slide animation. It also sets a click handler that opens ImagePreviewActivity with that URL when
 * isNetwork finds a connection, and shows a toast when it does not. bindImage stores the context
 * that isNetwork reads, so isNetwork works only after bindImage has run on this holder.
 */
package com.talvolix.status.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.talvolix.status.R;
import com.talvolix.status.activities.ImagePreviewActivity;
import com.squareup.picasso.Picasso;

public class ImageViewHolder extends RecyclerView.ViewHolder {


    /**
     * Null until the first bindImage call; each later bind replaces it.
     */
    Context  context;
private AppCompatImageView imageView;

    public ImageViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.layout_image_view);
    }

    /**
     * Runs on every bind, so a recycled holder gets a fresh load, a new animation and a click
     * listener that replaces the earlier one and captures this call's URL.
     */
    public void bindImage(final Context mContext, final String imageUrl){

        Picasso.with(mContext).load(imageUrl).placeholder(R.drawable.lodingimage).placeholder(R.drawable.lodingimage).into(imageView);

        this.context=mContext;

        Animation animationout= AnimationUtils.loadAnimation(context,R.anim.slide_left);
        imageView.startAnimation(animationout);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isNetwork()){
                    Intent intent = new Intent(mContext, ImagePreviewActivity.class);
                    intent.putExtra(ImagePreviewActivity.IMAGE_RESOURCE_URL,imageUrl);
                    // Lets startActivity succeed even when the passed context is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }else {

                    Toast.makeText(mContext, "Please On Internet Connection", Toast.LENGTH_SHORT).show();

                }

            }
        });
    }

    public boolean isNetwork() {
        boolean isAvailable = false;
        ConnectivityManager cm;
        cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when an active network exists and reports both available and connected; a null
        // active network gives false.
        if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected()) {
            isAvailable = true;
        }

        return isAvailable;
    }

}
