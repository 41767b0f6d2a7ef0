package Popup;

/**
 * Holds an item view holder so it can be passed on as a single reference.
 */
public final class OwnerHolder {

    public final ItemViewHolder owner;

    public OwnerHolder(ItemViewHolder itemViewHolder) {
        this.owner = itemViewHolder;
    }
}
