package Popup;

/** The luxury shop's name for its item (LuxuryShopDialog fills it, BuyClickListener reads it). */
public final class PopupItemInfo extends RewardItem2 {
}
