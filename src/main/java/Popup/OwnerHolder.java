package Popup;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Holds an item view holder so it can be passed on as a single reference.
 * It listens to the more-games item's icon load: once the icon is in, or has failed, the item's
 * progress bar goes. Glide then shows the icon as usual.
 */
public final class OwnerHolder implements RequestListener<Drawable> {

    public final ItemViewHolder owner;

    public OwnerHolder(ItemViewHolder itemViewHolder) {
        this.owner = itemViewHolder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        owner.progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        owner.progressBar.setVisibility(View.GONE);
        return false;
    }
}
