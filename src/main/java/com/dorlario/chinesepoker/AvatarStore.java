/*
 * Runs the avatar store screen, where the player renames themselves, picks, buys or crops a
 * profile picture, and sees a banner ad. onCreate sizes the views, builds two avatar lists and
 * hands them to AvatarAdapter, and the radio group switches which list the grid shows. Tapping the
 * first cell starts the image pick; onActivityResult sends the picked image to cropImage and the
 * cropped result to handleCropResult, which saves the file path through GamePreferences. The ad
 * view's tag holds a Boolean "loaded" flag that loadAd's listener sets and that pauseAd and
 * resumeAd read.
 */
package com.dorlario.chinesepoker;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.ArrayList;

import utility.GamePreferences;
import utility.RadioButtonOutline;
import utility.AdManager;
import utility.SoundEffect;

public class AvatarStore extends BaseActivity implements View.OnClickListener  {


    protected EditText nameEditText;
    protected InputMethodManager inputMethodManager;
    protected RecyclerView recyclerView;
    /**
     * Request code passed with the storage permission request; nothing in this class reads the
     * permission result.
     */
    protected int permissionRequestCode = 1112;
    /**
     * GamePreferences key for the list of cropped image file paths; cropImage reads its size and
     * handleCropResult appends to it.
     */
    protected String avatarPrefKey = "cameraGalleryAvatar";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_avatar_store);

        // Keeps the keyboard closed on entry, since the name field starts disabled until the edit
        // checkbox is ticked.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        applyLayoutSizes();

        initViews();

        adView = findViewById(R.id.adView);

        // Marks the banner as not yet loaded; pauseAd and resumeAd cast this tag to boolean, so it
        // must be set before either runs.
        adView.setTag(false);
    }

    /**
     * Starts a square crop of the picked image into the cache directory, capped at scale(80)
     * pixels on each side.
     */
    private void cropImage(Uri source) {
        ArrayList<String> cameraGalleryAvatars = GamePreferences.getStringList(avatarPrefKey);

        // The file name uses the count of saved crops, so with two paths already stored the output
        // is "cropped2"; each stored path gets a new file index.
        Crop.of(source, Uri.fromFile(new File(getCacheDir(), "cropped" + cameraGalleryAvatars.size())))
                .asSquare()
                .withMaxSize(scale(80), scale(80))
                .start(this);
    }

    /**
     * Only a RESULT_OK crop is saved; the code treats result code 404 as the crop error and shows
     * its message, and any other code does nothing.
     */
    private void handleCropResult(int resultCode, @NonNull Intent result) {
        if (resultCode == RESULT_OK) {
            String path = Crop.getOutput(result).getPath();
            if (path == null) {
                return;
            }

            // Reads, appends and writes back the whole list, so the new path lands at its end.
            ArrayList<String> cameraGalleryAvatars = GamePreferences.getStringList(avatarPrefKey);
            cameraGalleryAvatars.add(path);
            GamePreferences.putStringList(cameraGalleryAvatars, avatarPrefKey);
            // The crop becomes the current avatar at once; the false flag differs from the true
            // used when a grid item is chosen.
            GamePreferences.setUserAvatar(path, false);

        } else if (resultCode == 404) {
            Toast.makeText(AvatarStore.this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * One grid cell: a drawable name and a coin price; lock and in-use state are read live from
     * GamePreferences rather than stored here.
     */
    private class AvatarItem {
        protected String imageName;
        protected long price;

        public AvatarItem ( String profilePictureKey , long price ) {
            this.imageName = profilePictureKey;
            this.price = price;
        }

        public boolean isInUse() {
            // Compares names, so the gallery cell matches only if the stored avatar is literally
            // "gallery_image".
            return imageName.equals( GamePreferences.getUserAvatar() );
        }

        public long getPrice() {
            return price;
        }

        public int getImageResourceId() {
            // Looks the drawable up by name; getIdentifier returns 0 when no drawable has that
            // name.
            return getResources().getIdentifier(imageName , "drawable" , getPackageName());
        }

        public boolean isFree() {
            return price == 0;
        }

        public boolean isUnlocked() {
            return GamePreferences.isAvatarUnlocked( imageName );
        }

        public String getImageName() {
            return imageName;
        }

        public void purchase() {
            // Already unlocked items cost nothing again, so repeated calls never charge twice.
            if( isUnlocked() ) return;

            // Coins are taken without a check here; the caller compares the balance to the price
            // first.
            GamePreferences.setCoins( GamePreferences.getCoins() - price );
            GamePreferences.setAvatarUnlocked( imageName , true );
        }
    }

    class AvatarAdapter extends RecyclerView.Adapter<AvatarAdapter.AvatarViewHolder> {

        /**
         * Both lists have the same length and order, so a position means the same slot in either
         * gender.
         */
        protected ArrayList<AvatarItem> maleItems , femaleItems;
        protected boolean showMale;
        /**
         * Scratch fields reused while binding each cell; they hold no state between bindings.
         */
        protected FrameLayout.LayoutParams layoutParams;
        protected int frameSize;

        public AvatarAdapter ( ArrayList<AvatarItem> male , ArrayList<AvatarItem> female , boolean showMale ) {
            this.maleItems = male;
            this.femaleItems = female;
            this.showMale = showMale;
        }

        private AvatarItem getItem ( int pos ) {
            if( showMale ) return maleItems.get( pos );
            else return femaleItems.get( pos );
        }

        public void setShowMale ( boolean showMale ) {
            this.showMale = showMale;
        }

        @Override
        public int getItemCount () {
            return ( showMale ? maleItems.size() : femaleItems.size() );
        }

        // Asks for the storage permission when it is missing on Android 6 to 12.
        public boolean checkStoragePermission(boolean isRequest) {
            // Returns false when a request was just sent, so the caller does not open the picker
            // yet; below API 23 and from API 33 it returns true without asking.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                int storagePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (storagePermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(AvatarStore.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
                    return false;
                } else
                    return true;
            } else return true;
        }

        @Override
        public void onBindViewHolder ( AvatarViewHolder holder , int pos ) {
            // Every cell's outer frame is set to scale(90) square, whatever its state.
            layoutParams = ( FrameLayout.LayoutParams ) holder.frameMain.getLayoutParams();
            layoutParams.width = layoutParams.height = scale( 90 );

            // The in-use avatar is drawn larger: 68 units against 54 for the others.
            frameSize = ( getItem( pos ).isInUse() ) ? 68 : 54;

            layoutParams = ( FrameLayout.LayoutParams ) holder.imageProfile.getLayoutParams();
            layoutParams.width = layoutParams.height = scale( frameSize );

            // Padding keeps a fixed share of the frame: in use, width scale(68) times 14 over 68
            // is about scale(14); otherwise scale(54) times 7 over 54 is about scale(7). If
            // scale(68) is 136 pixels the padding is 28.
            frameSize = layoutParams.width * ( getItem( pos ).isInUse() ? 14 : 7 ) / frameSize;
            holder.imageProfile.setPadding( frameSize , frameSize , frameSize , frameSize );
            holder.imageProfile.setBackgroundResource( getItem( pos ).isInUse() ? R.drawable.profile_frame_with_glow : R.drawable.profile_frame );

            layoutParams = ( FrameLayout.LayoutParams ) holder.frameChip.getLayoutParams();
            // Price chip keeps a 60:21 ratio with a bottom margin of 6/60 of its width; at 120
            // pixels wide it is 42 high with a 12 pixel margin.
            layoutParams.width = scale( 60 );
            layoutParams.height = layoutParams.width * 21 / 60;
            layoutParams.bottomMargin = layoutParams.width * 6 / 60;

            layoutParams = ( FrameLayout.LayoutParams ) holder.imageChip.getLayoutParams();
            layoutParams.width = layoutParams.height = scale( 12 );
            layoutParams.leftMargin = layoutParams.width * 5 / 12;

            holder.textChip.setTextSize( TypedValue.COMPLEX_UNIT_PX, scale( 12 ) );
            holder.textChip.setTypeface( getTypeface() );
            // Locked cells from position 4 onward get a left indent beside the coin icon;
            // positions 1 to 3 are free in initViews, so they never show a price.
            holder.textChip.setPadding( pos >= 4 && !getItem( pos ).isUnlocked() ? scale(10) : 0 , scale(2) , 0 , 0 );

            holder.imageProfile.setImageResource( getItem( pos ).getImageResourceId() );

            // Label order: the gallery cell, then free or unlocked items, then a price with the
            // coin icon; the in-use check below overrides whichever label was set.
            if( pos == 0 ) {
                holder.imageChip.setVisibility( View.GONE );
                holder.textChip.setText( getResources().getString( R.string.as_gallery ) );
            } else if( getItem( pos ).isFree() || getItem( pos ).isUnlocked() ) {
                holder.imageChip.setVisibility( View.GONE );
                holder.textChip.setText( getResources().getString( R.string.as_free ) );
            } else {
                holder.imageChip.setVisibility( View.VISIBLE );
                holder.textChip.setText(" " + getItem(pos).getPrice());
            }

            if( getItem( pos ).isInUse() ) holder.textChip.setText( getResources().getString( R.string.as_inUse ) );

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps within 500 ms of the last accepted tap are dropped, so a double tap
                    // cannot buy or select twice.
                    if ((SystemClock.elapsedRealtime() - lastClickTime) <= 500)
                        return;
                    lastClickTime = SystemClock.elapsedRealtime();
                    playSound(SoundEffect.BUTTON_CLICK);

                    // The first cell opens the image picker instead of selecting an avatar, and
                    // returns before any price logic runs.
                    if (pos == 0) {
                        if (checkStoragePermission(true)) {
                            Crop.pickImage(AvatarStore.this);
                        } else {
                            ActivityCompat.requestPermissions(AvatarStore.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
                        }

                        return;
                    }

                    // Tapping the avatar already in use does nothing.
                    if (!getItem(pos).isInUse()) {
                        if (getItem(pos).isUnlocked()) {
                            showToast(R.string.as_avatarSelection);
                            GamePreferences.setUserAvatar(getItem(pos).getImageName(), true);
                            // A full rebind is needed because both the old and the new in-use
                            // cells change size, frame and label.
                            notifyDataSetChanged();
                        } else if ( GamePreferences.getCoins() >= getItem( pos ).getPrice() ) {
                            getItem(pos).purchase();

                            showToast(R.string.as_avatarSelection);
                            GamePreferences.setUserAvatar(getItem(pos).getImageName(), true);
                            notifyDataSetChanged();
                        } else {
                            startActivity(new Intent(AvatarStore.this, SuperMarketActivity.class));
                        }
                    }
                }
            });
        }

        @Override
        public AvatarAdapter.AvatarViewHolder onCreateViewHolder ( ViewGroup parent , int type ) {
            // Inflated with attachToRoot false, as RecyclerView attaches item views itself.
            return new AvatarViewHolder( LayoutInflater.from( parent.getContext() ).inflate( R.layout.item_avatar_store, parent , false ) );
        }

        public class AvatarViewHolder extends RecyclerView.ViewHolder {

            FrameLayout frameMain , frameChip;
            ImageView imageProfile , imageChip;
            TextView textChip;

            public AvatarViewHolder ( View view ) {
                super( view );

                frameMain = view.findViewById( R.id.frm_main );
                frameChip = view.findViewById( R.id.frm_chip );

                imageProfile = view.findViewById( R.id.iv_profile );
                imageChip = view.findViewById( R.id.iv_chip );

                textChip = view.findViewById( R.id.tv_chip );
            }
        }
    }

    /**
     * Sizes each view from a base width through scale(), then derives height from a fixed ratio;
     * the background, for example, is scale(356) wide and 583/356 as tall.
     */
    private void applyLayoutSizes() {
        ConstraintLayout.LayoutParams layoutParams;

        layoutParams = (ConstraintLayout.LayoutParams) findViewById(R.id.iv_background).getLayoutParams();
        layoutParams.width = scale(356);
        layoutParams.height = layoutParams.width * 583 / 356;

        TextView textView = findViewById(R.id.tv_title);
        layoutParams = (ConstraintLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.width = scale(200);
        layoutParams.height = layoutParams.width * 60 / 200;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(24));
        textView.setTypeface(getTypeface());

        layoutParams = (ConstraintLayout.LayoutParams) findViewById(R.id.btn_close).getLayoutParams();
        layoutParams.width = layoutParams.height = scale(47);

        textView = findViewById(R.id.tv_username);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(18));
        textView.setTypeface(getTypeface());

        layoutParams = ( ConstraintLayout.LayoutParams ) findViewById(R.id.frm_user_name).getLayoutParams();
        layoutParams.width = scale(310);
        layoutParams.height = layoutParams.width * 40 / 310;

        // Horizontal padding is 10/310 and 5/310 of the name bar width, so it scales with the bar.
        findViewById(R.id.frm_user_name).setPadding( layoutParams.width * 10 / 310 , 0 , layoutParams.width * 5 / 310 , 0 );

        LinearLayout.LayoutParams layoutParams1 = ( LinearLayout.LayoutParams ) findViewById(R.id.iv_icon_Profile).getLayoutParams();
        layoutParams1.width = scale(25);
        layoutParams1.height = layoutParams1.width * 30 / 25;

        layoutParams1 = ( LinearLayout.LayoutParams ) findViewById(R.id.btn_edit_name).getLayoutParams();
        layoutParams1.width = scale(69);
        layoutParams1.height = layoutParams1.width * 30 / 69;

        nameEditText = (EditText) findViewById(R.id.mEditText);
        nameEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(18));
        nameEditText.setTypeface(getTypeface());
        // The name field starts read-only and unchecked; the edit checkbox listener in initViews
        // enables it.
        nameEditText.setEnabled( false );

        ((CheckBox) findViewById(R.id.btn_edit_name)).setChecked( false );

        layoutParams = ( ConstraintLayout.LayoutParams ) findViewById(R.id.recyclerView).getLayoutParams();
        layoutParams.width = scale(310);
        layoutParams.height = layoutParams.width * 330 / 310;

        // Grid padding is likewise a share of its width: 25/310 on top, 1/310 on the right, 6/310
        // at the bottom.
        findViewById(R.id.recyclerView).setPadding( 0 , layoutParams.width * 25 / 310 , layoutParams.width * 1 / 310 , layoutParams.width * 6 / 310 );

        layoutParams = ( ConstraintLayout.LayoutParams ) findViewById(R.id.rg_selection).getLayoutParams();
        layoutParams.width = scale(310);
        layoutParams.height = layoutParams.width * 50 / 310;

        ((TextView) findViewById(R.id.rb_1)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(18));
        ((TextView) findViewById(R.id.rb_1)).setTypeface(getTypeface());

        ((TextView) findViewById(R.id.rb_2)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(18) );
        ((TextView) findViewById(R.id.rb_2)).setTypeface(getTypeface());

        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.frmAdView).getLayoutParams();
        // The ad container is exactly one standard banner high, so the layout does not shift when
        // an ad appears.
        layoutParams2.height = AdSize.BANNER.getHeightInPixels(getApplicationContext());

    }

    /**
     * Redraws the grid and jumps to the top, used after the gender switch replaces every cell.
     */
    private void refreshAvatarGrid() {
        if (recyclerView == null || recyclerView.getAdapter() == null) return;

        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scrollToPosition(0);
    }

    /**
     * Builds both avatar lists, sets up the grid and wires the name editor, gender switch and
     * close button.
     */
    private void initViews() {
        ArrayList<AvatarItem> male = new ArrayList<>();
        ArrayList<AvatarItem> female = new ArrayList<>();
        // Position 0 of each list is the gallery cell; its price is never shown or charged because
        // the adapter handles position 0 first.
        male.add(new AvatarItem("gallery_image", -1));
        female.add(new AvatarItem("gallery_image", -1));

        // Prices rise every four avatars: the gallery cell fills size 1, so a_man_1 to a_man_3
        // cost 0, a_man_4 to a_man_7 cost 500, a_man_8 to a_man_11 cost 1000, and so on up to 5000
        // for indices 24 to 27.
        int[] prices = new int[]{0, 500, 1000, 2000, 2500, 3500, 5000};
        int imgIdx = 0;
        // The loop stops at the first missing a_man_N drawable; female names are built from the
        // same index and are not checked.
        while (getResources().getIdentifier("a_man_" + male.size(), "drawable", getPackageName()) != 0) {
            if (male.size() % 4 == 0) imgIdx++;
            male.add(new AvatarItem("a_man_" + male.size(), prices[imgIdx]));
            female.add(new AvatarItem("a_female_" + female.size(), prices[imgIdx]));
        }

        nameEditText.setText(GamePreferences.getUserName());
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Four columns, matching the price steps of four avatars per tier.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = 0;
                outRect.left = 0;
                // A negative top offset pulls each row up so cells overlap slightly.
                outRect.top = scale(-5);
                outRect.bottom = 0;
            }
        });

        // The grid opens on the male list, the one shown when rb_1 is checked.
        AvatarAdapter adapter = new AvatarAdapter(male, female, true);
        recyclerView.setAdapter(adapter);
        recyclerView.setScrollBarSize(scale(3));

        findViewById(R.id.btn_close).setOnClickListener(this);

        ((CheckBox) findViewById(R.id.btn_edit_name)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                getSoundPlayer().play(SoundEffect.BUTTON_CLICK);
                // Ticking the box enables the field, puts the cursor at the end of the name and
                // shows the keyboard; unticking disables it and hides the keyboard.
                if (b) {
                    nameEditText.setEnabled(true);
                    nameEditText.requestFocus();
                    nameEditText.setSelection(nameEditText.length());
                    toggleKeyboard(true);
                } else {
                    nameEditText.setEnabled(false);
                    toggleKeyboard(false);
                }
            }
        });

        nameEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionid, KeyEvent event) {
                // Done or Next on the keyboard clicks the checkbox, which unticks it and ends
                // editing through the listener above.
                if (actionid == EditorInfo.IME_ACTION_DONE || actionid == EditorInfo.IME_ACTION_NEXT) {
                    ((CheckBox) findViewById(R.id.btn_edit_name)).performClick();
                }
                // Returning true for every action keeps the keyboard from running its own default
                // action.
                return true;
            }
        });

        ((RadioGroup) findViewById(R.id.rg_selection)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroupSelections, int i) {
                getSoundPlayer().play(SoundEffect.BUTTON_CLICK);
                // The checked button gets the green outline and the other yellow, and rb_1 selects
                // the male list.
                if (i == R.id.rb_1) {
                    ((RadioButtonOutline) findViewById(R.id.rb_1)).setOutlineColor(getResources().getColor(R.color.outline_green));
                    ((RadioButtonOutline) findViewById(R.id.rb_2)).setOutlineColor(getResources().getColor(R.color.outline_yellow));

                } else if (i == R.id.rb_2) {
                    ((RadioButtonOutline) findViewById(R.id.rb_2)).setOutlineColor(getResources().getColor(R.color.outline_green));
                    ((RadioButtonOutline) findViewById(R.id.rb_1)).setOutlineColor(getResources().getColor(R.color.outline_yellow));
                }
                if (recyclerView != null && recyclerView.getAdapter() != null) {
                    ((AvatarAdapter) recyclerView.getAdapter()).setShowMale(i == R.id.rb_1);
                    refreshAvatarGrid();
                }
            }
        });
    }

    /**
     * A name that is blank after trimming keeps the screen open with a prompt; otherwise the
     * trimmed name is saved and the screen closes with a scale-out animation.
     */
    public void saveNameAndClose() {
        if (nameEditText.getText().toString().trim().isEmpty()) {
            showToast(R.string._TextEnterName);
        } else {
            GamePreferences.setUserName(nameEditText.getText().toString().trim());
            finish();
            overridePendingTransition(0,R.anim.scale_alpha_out);
        }
    }

    
    /**
     * Fetches the input service on each call; showing needs the field to already have focus, which
     * the checkbox listener requests first.
     */
    public void toggleKeyboard(boolean is_Show) {
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (is_Show) {
            inputMethodManager.showSoftInput(nameEditText, 0);
        } else {
            inputMethodManager.hideSoftInputFromWindow(nameEditText.getWindowToken(), 0);
        }
    }

    AdView adView ;
    void loadAd() {
        // No request is made when the activity is finishing, the player is ad-free, or AdManager
        // forbids ads.
        if ( isFinishing() || GamePreferences.isAdFree() ||  !AdManager.getInstance().canShowAds( this ) )
            return;
        if( adView == null )
            return;

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

        // The listener records load success in the view's tag, then shows or pauses the ad to
        // match whether the window has focus.
        adView.setAdListener( new AdListener( ) {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                adView.setTag(false);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setTag(true);
                if (hasWindowFocus())
                    resumeAd();
                else
                    pauseAd();
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and crops are ignored; a crop error goes on to handleCropResult's toast.
        if (resultCode != RESULT_OK && resultCode != Crop.RESULT_ERROR) {
            return;
        }

        try {
            // The picker result carries the chosen image URI, which goes straight into a new crop.
            if (requestCode == 9162) {
                cropImage(data.getData());
            } else if (requestCode == 6709) {
                handleCropResult(resultCode, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Accepts one tap per second; only the close button is handled, and it saves the name
        // before leaving.
        if ((SystemClock.elapsedRealtime() - lastClickTime) < 1000)
            return;
        lastClickTime = SystemClock.elapsedRealtime();
        playSound(SoundEffect.BUTTON_CLICK);

        if (view.getId() == R.id.btn_close) {
            saveNameAndClose();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Plays the scale-in animation as the screen appears.
        overridePendingTransition(R.anim.scale_alpha_in, 0);
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // On focus, the decor view flags and cutout mode are reapplied, because the system can
        // reset them when the window loses focus.
        if (Build.VERSION.SDK_INT >= 19 && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
            if (Build.VERSION.SDK_INT >= 28) {
                getWindow().getAttributes().layoutInDisplayCutoutMode = 2;
            }
        }

        // The banner runs only while the window has focus and is paused otherwise.
        if ( hasFocus )
            resumeAd();
        else
            pauseAd();
    }
    /**
     * Does nothing until an ad has loaded; hides the view while paused.
     */
    public void pauseAd () {
        if( adView == null || !((boolean)adView.getTag()) )
            return;

        // The ad view stays marked loaded, so the next resumeAd resumes it; it is destroyed in
        // onDestroy.
        adView.pause();
        adView.setVisibility( View.INVISIBLE );
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy so the ad is released while the activity still exists.
        if( adView != null )
            adView.destroy();
        super.onDestroy();
    }

    /**
     * Either releases the ad view when ads are not allowed, loads one when none is loaded, or
     * resumes and shows the loaded banner with its container.
     */
    public void resumeAd () {
        if( !AdManager.getInstance().canShowAds( this ) ) {
            // Ads may not be shown: release the ad view.
            if( adView != null ) {
                adView.destroy();
            }

            return;
        }

        // An ad that is not loaded is requested through loadAd.
        if( adView == null || !((boolean)adView.getTag()) )
            loadAd();
        else {
            adView.resume();
            adView.setVisibility( View.VISIBLE );
            findViewById(R.id.frmAdView).setVisibility( View.VISIBLE );
        }
    }

}
