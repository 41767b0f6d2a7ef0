/*
 * Supplies the home screen's looping pager with one inflated card for each entry of the activity's
 * gameIcons array. Each page is sized from a scaled height of 220 design units with a 144:220
 * width ratio. It is filled by a ViewUpdateTask posted to the UI thread and gets a click listener
 * that carries its position. The page object is the inflated view itself, matched by identity and
 * removed from the container when it is destroyed.
 */
package app.callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.R;

import app.scale.ViewUtils;
import viewpager.LoopingPagerAdapter;
import viewpager.LoopingViewPager2;
import androidx.viewpager.widget.ViewPager;

public final class HomePagerAdapter extends LoopingPagerAdapter {

   public final HomeScreenActivity activity;

   /**
    * Used only as the inflater's context; activity supplies the icon count and the UI thread.
    */
   public final HomeScreenActivity context;

   public HomePagerAdapter(HomeScreenActivity activity_, HomeScreenActivity context_) {
      this.activity = activity_;
      this.context = context_;
   }

   @Override
   public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {

      viewGroup.removeView((View) obj);

   }

   @Override
   public final int getCount() {

      return this.activity.gameIcons.length;

   }

   @Override
   public final int getItemPosition(Object obj) {

      // -2 is PagerAdapter.POSITION_NONE, so every page is treated as removed and rebuilt on
      // notifyDataSetChanged.
      return -2;

   }

   @Override
   public final Object instantiateItem(LoopingViewPager2 container, int position) {

      final ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(this.context).inflate(R.layout.item_hm_view_pager, container, false);
      container.addView(viewGroup);
      final int scaledDimension = ViewUtils.scale(220);
      final ViewPager.LayoutParams view = (ViewPager.LayoutParams) viewGroup.getLayoutParams();
      // The height is set first and the width is derived from it: if scale(220) gives 440, the
      // width is 440*144/220 = 288.
      view.width = (view.height = scaledDimension) * 144 / 220;
      final Popup.ViewUpdateTask task = new Popup.ViewUpdateTask(this, viewGroup, position, 1);
      this.activity.runOnUiThread((Runnable) task);
      ((ImageView) viewGroup.findViewById(R.id.hm_iv_pager_item)).setOnClickListener((View.OnClickListener) new Popup.PopupClickListener(position, 1, this));
      return viewGroup;

   }

   @Override
   public final boolean isViewFromObject(View view, Object obj) {

      return view == obj;

   }

}
