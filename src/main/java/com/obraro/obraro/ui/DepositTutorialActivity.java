/*
 * Shows a deposit tutorial screen. A horizontal list of deposit type icons sits at the top, and
 * below it is a swipeable pager of pages, each with an image, a title and text, plus a dot
 * indicator tied to the pager. depositTutorialList sets the order of the icons, and each icon's
 * drawable id is the key to its page list in depositTutorialContentList. On start, the method id
 * from the intent extra is mapped to an icon, that icon's position is chosen and its pages fill
 * the pager. Tapping an icon updates the shared selectedItem and lastPosition, redraws the old and
 * new rows, and swaps in the tapped icon's pages.
 */
package com.obraro.obraro.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsActivity;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.ui.custom.LoadingView;
import com.obraro.obraro.ui.webviewbased.CSWebViewActivity;
import com.obraro.obraro.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class DepositTutorialActivity extends AbsActivity {
    /**
     * Created in findViewByID right after the layout is set; every view this activity and its
     * adapters touch is reached through it.
     */
    private ViewBinding binding;
    private DepositTutorialPlatformAdapter depositTutorialPlatformAdapter;
    /**
     * Screen sizes in pixels are read once in findViewByID and later used to size and pad the icon
     * rows.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Holds the drawable id of the highlighted icon, not its position. The start value 0 matches
     * no icon, so no row is highlighted until it is set.
     */
    private int selectedItem = 0;
    /**
     * The order here is the icon order in the list. The position of an icon in this array is the
     * index that setDefaultValue and onItemClick use to pick a page list.
     */
    private Integer[] depositTutorialList = new Integer[]{
            R.drawable.deposit_tutorial_type_localbanktransfer,
            R.drawable.deposit_tutorial_type_astropaycard,
            R.drawable.deposit_tutorial_type_upi_netbanking,
            R.drawable.deposit_tutorial_type_ecobanq,
            R.drawable.deposit_tutorial_type_fastpay,
    };

    /**
     * Keyed by the icon drawable ids from depositTutorialList, so the order of entries in the map
     * does not matter. Each list holds pages in the order they are shown. A content id of 0 marks
     * a page with no body text.
     */
    HashMap<Integer, ArrayList<ImagePagerItem>> depositTutorialContentList = new HashMap<Integer, ArrayList<ImagePagerItem>>() {{
        put(R.drawable.deposit_tutorial_type_localbanktransfer, new ArrayList<>(Arrays.asList(
                new ImagePagerItem(R.string.deposit_tutorial_localbanktansfer_title, R.string.deposit_tutorial_localbanktansfer_content_1, R.drawable.deposit_tutorial_content_localbanktransfer_1),
                new ImagePagerItem(R.string.deposit_tutorial_localbanktansfer_title, R.string.deposit_tutorial_localbanktansfer_content_2, R.drawable.deposit_tutorial_content_localbanktransfer_2),
                new ImagePagerItem(R.string.deposit_tutorial_localbanktansfer_title, R.string.deposit_tutorial_localbanktansfer_content_3, R.drawable.deposit_tutorial_content_localbanktransfer_3),
                new ImagePagerItem(R.string.deposit_tutorial_localbanktansfer_title, R.string.deposit_tutorial_localbanktansfer_content_4, R.drawable.deposit_tutorial_content_localbanktransfer_4),
                new ImagePagerItem(R.string.deposit_tutorial_localbanktansfer_title, R.string.deposit_tutorial_localbanktansfer_content_5, R.drawable.deposit_tutorial_content_localbanktransfer_5),
                new ImagePagerItem(R.string.deposit_tutorial_localbanktansfer_title, R.string.deposit_tutorial_localbanktansfer_content_6, R.drawable.deposit_tutorial_content_localbanktransfer_6),
                new ImagePagerItem(R.string.deposit_tutorial_localbanktansfer_title, R.string.deposit_tutorial_localbanktansfer_content_7, R.drawable.deposit_tutorial_content_localbanktransfer_7)
        )));
        put(R.drawable.deposit_tutorial_type_astropaycard, new ArrayList<>(Arrays.asList(
                new ImagePagerItem(R.string.deposit_tutorial_astropay_title, R.string.deposit_tutorial_astropay_content_1, R.drawable.deposit_tutorial_content_astropay_1),
                new ImagePagerItem(R.string.deposit_tutorial_astropay_title, R.string.deposit_tutorial_astropay_content_2, R.drawable.deposit_tutorial_content_astropay_2),
                new ImagePagerItem(R.string.deposit_tutorial_astropay_title, R.string.deposit_tutorial_astropay_content_3, R.drawable.deposit_tutorial_content_astropay_3),
                new ImagePagerItem(R.string.deposit_tutorial_astropay_title, R.string.deposit_tutorial_astropay_content_4, R.drawable.deposit_tutorial_content_astropay_4),
                new ImagePagerItem(R.string.deposit_tutorial_astropay_title, R.string.deposit_tutorial_astropay_content_5, R.drawable.deposit_tutorial_content_astropay_5),
                new ImagePagerItem(R.string.deposit_tutorial_astropay_title, R.string.deposit_tutorial_astropay_content_6, R.drawable.deposit_tutorial_content_astropay_6),
                new ImagePagerItem(R.string.deposit_tutorial_astropay_title, R.string.deposit_tutorial_astropay_content_7, R.drawable.deposit_tutorial_content_astropay_7),
                new ImagePagerItem(R.string.deposit_tutorial_astropay_title, R.string.deposit_tutorial_astropay_content_8, R.drawable.deposit_tutorial_content_astropay_8)
        )));
        put(R.drawable.deposit_tutorial_type_upi_netbanking, new ArrayList<>(Arrays.asList(
                new ImagePagerItem(R.string.deposit_tutorial_upinetbanking_title, R.string.deposit_tutorial_upinetbanking_content_1, R.drawable.deposit_tutorial_content_upi_netbanking_1),
                new ImagePagerItem(R.string.deposit_tutorial_upinetbanking_title, R.string.deposit_tutorial_upinetbanking_content_2, R.drawable.deposit_tutorial_content_upi_netbanking_2),
                new ImagePagerItem(R.string.deposit_tutorial_upinetbanking_title, R.string.deposit_tutorial_upinetbanking_content_3, R.drawable.deposit_tutorial_content_upi_netbanking_3),
                new ImagePagerItem(R.string.deposit_tutorial_upinetbanking_title, R.string.deposit_tutorial_upinetbanking_content_4, R.drawable.deposit_tutorial_content_upi_netbanking_4),
                new ImagePagerItem(R.string.deposit_tutorial_upinetbanking_title, 0, R.drawable.deposit_tutorial_content_upi_netbanking_5),
                new ImagePagerItem(R.string.deposit_tutorial_upinetbanking_title, R.string.deposit_tutorial_upinetbanking_content_6, R.drawable.deposit_tutorial_content_upi_netbanking_6)
        )));
        put(R.drawable.deposit_tutorial_type_fastpay, new ArrayList<>(Arrays.asList(
                new ImagePagerItem(R.string.deposit_tutorial_fastpay_title, R.string.deposit_tutorial_fastpay_content_1, R.drawable.deposit_tutorial_content_fastpay_1),
                new ImagePagerItem(R.string.deposit_tutorial_fastpay_title, R.string.deposit_tutorial_fastpay_content_2, R.drawable.deposit_tutorial_content_fastpay_2),
                new ImagePagerItem(R.string.deposit_tutorial_fastpay_title, R.string.deposit_tutorial_fastpay_content_3, R.drawable.deposit_tutorial_content_fastpay_3),
                new ImagePagerItem(R.string.deposit_tutorial_fastpay_title, R.string.deposit_tutorial_fastpay_content_4, R.drawable.deposit_tutorial_content_fastpay_4),
                new ImagePagerItem(R.string.deposit_tutorial_fastpay_title, 0, R.drawable.deposit_tutorial_content_fastpay_5),
                new ImagePagerItem(R.string.deposit_tutorial_fastpay_title, R.string.deposit_tutorial_fastpay_content_6, R.drawable.deposit_tutorial_content_fastpay_6)
        )));
        put(R.drawable.deposit_tutorial_type_ecobanq, new ArrayList<>(Arrays.asList(
                new ImagePagerItem(R.string.deposit_tutorial_ecobanq_title, R.string.deposit_tutorial_ecobanq_content_1, R.drawable.deposit_tutorial_content_ecobanq_1),
                new ImagePagerItem(R.string.deposit_tutorial_ecobanq_title, R.string.deposit_tutorial_ecobanq_content_2, R.drawable.deposit_tutorial_content_ecobanq_2),
                new ImagePagerItem(R.string.deposit_tutorial_ecobanq_title, R.string.deposit_tutorial_ecobanq_content_3, R.drawable.deposit_tutorial_content_ecobanq_3),
                new ImagePagerItem(R.string.deposit_tutorial_ecobanq_title, R.string.deposit_tutorial_ecobanq_content_4, R.drawable.deposit_tutorial_content_ecobanq_4),
                new ImagePagerItem(R.string.deposit_tutorial_ecobanq_title, R.string.deposit_tutorial_ecobanq_content_5, R.drawable.deposit_tutorial_content_ecobanq_5),
                new ImagePagerItem(R.string.deposit_tutorial_ecobanq_title, R.string.deposit_tutorial_ecobanq_content_6, R.drawable.deposit_tutorial_content_ecobanq_6),
                new ImagePagerItem(R.string.deposit_tutorial_ecobanq_title, R.string.deposit_tutorial_ecobanq_content_7, R.drawable.deposit_tutorial_content_ecobanq_7),
                new ImagePagerItem(R.string.deposit_tutorial_ecobanq_title, R.string.deposit_tutorial_ecobanq_content_8, R.drawable.deposit_tutorial_content_ecobanq_8)
        )));
    }};

    public static final String EXTRA_DEPOSIT_METHOD_SELECTED = "extra_deposit_method_selected";

    /**
     * If the intent has no extras, the exception is caught and "" is returned. If extras exist
     * without this key, getString gives null. The mapping below turns both cases into local bank
     * transfer.
     */
    private String getExtraDepositMethodSelected() {
        try {
            return getIntent().getExtras().getString(EXTRA_DEPOSIT_METHOD_SELECTED);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    protected void findViewByID() {
        // The layout must be set before ViewBinding is built, because its field initializers look
        // up views in this layout.
        setContentView(R.layout.activity_deposit_tutorial);
        binding = new ViewBinding(this);
        screenHeight = Util.getScreenHeight(this);
        screenWidth = Util.getScreenWidth(this);

        binding.depositTutorialCsButton.setOnClickListener(v -> intentToNextClass(CSWebViewActivity.class));
        // The back button and the cancel button both leave the screen through the base back
        // handling.
        binding.depositTutorialBackButton.setOnClickListener(v -> super.onBackPressed());
        binding.depositTutorialCancelButton.setOnClickListener(v -> super.onBackPressed());

        // The icon array is copied into a new ArrayList that becomes the list's items, in the same
        // order.
        depositTutorialPlatformAdapter = new DepositTutorialPlatformAdapter(DepositTutorialActivity.this, binding.depositTutorialPlatformRv, new ArrayList<Integer>(Arrays.asList(depositTutorialList)));
        // This must run before the scroll below, because it works out lastPosition. For example,
        // extra "51" maps to the astropay icon at index 1, so the list scrolls to position 1 and
        // that icon's pages fill the pager.
        depositTutorialPlatformAdapter.setDefaultValue(true);
        binding.depositTutorialPlatformRv.getLayoutManager().scrollToPosition(depositTutorialPlatformAdapter.getLastPosition());

        // With auto refresh on, the dots are rebuilt each time setAdapter swaps in a page list of
        // a different length.
        binding.depositTutorialPagerIndicator.setupWithViewPager(binding.depositTutorialPager, true);
    }

    @Override
    protected void setAppTheme() {
        setTheme(R.style.AppTheme_T1_NoActionBar);
    }

    /**
     * A single instance lives in the platform adapter. setContentList must run before the pager is
     * given this adapter, since getCount reads the chosen list.
     */
    public class DepositTutorialAdapter extends PagerAdapter {
        private ArrayList<ImagePagerItem> selectedTypeContentArray;

        public void setContentList(Integer drawableId) {
            selectedTypeContentArray = depositTutorialContentList.get(drawableId);
        }

        @Override
        public int getCount() {
            return selectedTypeContentArray.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the inflated view itself as the page key, so the key and the
            // view are the same object.
            return view.equals(object);
        }

        private boolean isLastItem(int position) {
            return position == getCount() - 1;
        }

        @Override
        public Object instantiateItem(@NonNull final ViewGroup container, int position) {
            // The page is inflated without a parent and then added to the container by hand below.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.viewholder_deposit_tutorial_slider, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.depositTutorialImageView);
            TextView title = (TextView) view.findViewById(R.id.depositTutorialTitle);
            TextView content = (TextView) view.findViewById(R.id.depositTutorialContent);

            imageView.setImageResource(selectedTypeContentArray.get(position).getDrawableId());
            // An id of 0 gives empty text and skips the string lookup. For example, the fifth upi
            // netbanking page has content 0, so it shows only its title and image.
            title.setText(selectedTypeContentArray.get(position).getTitle() > 0 ? getString(selectedTypeContentArray.get(position).getTitle()) : "");
            content.setText(selectedTypeContentArray.get(position).getContent() > 0 ? getString(selectedTypeContentArray.get(position).getContent()) : "");

            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same view that instantiateItem added and returned for this page.
            container.removeView((RelativeLayout) object);
        }
    }

    public class DepositTutorialPlatformAdapter extends PeasyRecyclerView.HorizontalList {
        /**
         * A value of -1 means no row has been chosen yet, and onItemClick then skips redrawing a
         * previous row.
         */
        private int lastPosition = -1;
        /**
         * The flag is raised by setDefaultValue and used up by the next onBindViewHolder call.
         */
        private boolean setDefault = false;
        DepositTutorialAdapter depositTutorialAdapter = new DepositTutorialAdapter();

        DepositTutorialPlatformAdapter(Context context, RecyclerView recyclerView, ArrayList items) {
            super(context, recyclerView, items);
        }

        public int getLastPosition() {
            return lastPosition;
        }

        public void setDefaultValue(boolean bool) {
            setDefault = bool;

            // The mapped icon is compared with each entry, and the first match gives lastPosition
            // and the page list. For example, "73" maps to ecobanq at index 3. If nothing matches,
            // lastPosition stays -1 and the pager gets no adapter here.
            if (convertDepositMethodIdToDrawableId(getExtraDepositMethodSelected()) != 0) {
                for (int i = 0; i < depositTutorialList.length; i++) {
                    if (depositTutorialList[i] == convertDepositMethodIdToDrawableId(getExtraDepositMethodSelected())) {
                        lastPosition = i;
                        depositTutorialAdapter.setContentList(depositTutorialList[i]);
                        binding.depositTutorialPager.setAdapter(depositTutorialAdapter);
                        break;
                    }
                }
            } else {
                depositTutorialAdapter.setContentList(depositTutorialList[0]);
                binding.depositTutorialPager.setAdapter(depositTutorialAdapter);
            }
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new DepositTutorialItemViewHolder(inflater.inflate(R.layout.viewholder_deposit_tutorial_platform_item, parent, false));
        }

        @Override
        protected int getItemViewType(int position, Object item) {
            return 0;
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder generalHolder, int position, Object item) {
            // This runs only once: the first row bound after setDefaultValue(true) compares its
            // icon with the mapped one. The flag is cleared whether or not they match, so later
            // rows skip this check.
            if (setDefault) {
                if (convertDepositMethodIdToDrawableId(getExtraDepositMethodSelected()) != 0) {
                    if (convertDepositMethodIdToDrawableId(getExtraDepositMethodSelected()) == (int) item) {
                        lastPosition = position;
                        selectedItem = (int) item;
                    }
                }

                setDefault = false;
            }

            DepositTutorialItemViewHolder holder = (DepositTutorialItemViewHolder) generalHolder;
            holder.depositTutorialPlatformItemType.setImageResource((int) item);
            // Highlighting is decided by comparing drawable ids, so a recycled row that now shows
            // another icon loses the highlight.
            holder.depositTutorialPlatformItemTypeContainer.setSelected(selectedItem == (int) item);

            // Width, height, tint and padding are first reset to defaults before the per-type
            // changes below, since a recycled holder keeps whatever values its previous icon set.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.depositTutorialPlatformItemType.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.depositTutorialPlatformItemType.setColorFilter(Color.TRANSPARENT);
            // Vertical padding is a quarter of the row width. For example, a screen width of 1080
            // gives 1080*35/100 = 378, and 378/4 = 94 px with integer division.
            holder.depositTutorialPlatformItemTypeContainer.setPadding(Util.dpToPx(10), screenWidth * 35 / 100 / 4, Util.dpToPx(10), screenWidth * 35 / 100 / 4);

            // Local bank transfer is tinted with the primary color and keeps its own size. Ecobanq
            // gets one third of the row width as padding, 126 px for a width of 1080. Upi
            // netbanking and fastpay get a flat 10dp. Astropay keeps the defaults.
            if (item.equals(R.drawable.deposit_tutorial_type_localbanktransfer)) {
                holder.depositTutorialPlatformItemType.setColorFilter(getResources().getColor(R.color.primary_color));
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else if (item.equals(R.drawable.deposit_tutorial_type_ecobanq) ||
                    item.equals(R.drawable.deposit_tutorial_type_ecopayz)) {
                holder.depositTutorialPlatformItemTypeContainer.setPadding(Util.dpToPx(10), screenWidth * 35 / 100 / 3, Util.dpToPx(10), screenWidth * 35 / 100 / 3);
            } else if (item.equals(R.drawable.deposit_tutorial_type_upi_netbanking) ||
                    item.equals(R.drawable.deposit_tutorial_type_fastpay)) {
                holder.depositTutorialPlatformItemTypeContainer.setPadding(Util.dpToPx(10), Util.dpToPx(10), Util.dpToPx(10), Util.dpToPx(10));
            }

            // The changed width and height only take effect once the params are written back to
            // the view.
            holder.depositTutorialPlatformItemType.setLayoutParams(layoutParams);
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);

            // After the base setup, item decorations and the item animator are reset for this
            // list.
            resetItemDecorations();
            resetItemAnimator();
        }

        @Override
        public void onItemClick(View v, int viewType, int position, Object item, PeasyViewHolder holder) {
            // The old row is redrawn before lastPosition changes, so it picks up the new
            // selectedItem and drops its highlight. The tapped row is then redrawn highlighted.
            selectedItem = (int) item;

            if (lastPosition != -1) {
                notifyItemChanged(lastPosition);
            }

            notifyItemChanged(position);
            lastPosition = position;

            // Pages are chosen by the tapped position in depositTutorialList. Setting the adapter
            // again makes the pager and its dots rebuild for the new page count.
            depositTutorialAdapter.setContentList(depositTutorialList[lastPosition]);
            binding.depositTutorialPager.setAdapter(depositTutorialAdapter);
        }

        private class DepositTutorialItemViewHolder extends PeasyViewHolder {
            private ImageView depositTutorialPlatformItemType;
            private LinearLayout depositTutorialPlatformItemTypeContainer;
            private TextView depositTutorialTitle;
            private TextView depositTutorialContent;

            private DepositTutorialItemViewHolder(final View view) {
                super(view);

                depositTutorialPlatformItemType = view.findViewById(R.id.depositTutorialPlatformItemType);
                depositTutorialTitle = view.findViewById(R.id.depositTutorialTitle);
                depositTutorialContent = view.findViewById(R.id.depositTutorialContent);
                depositTutorialPlatformItemTypeContainer = view.findViewById(R.id.depositTutorialPlatformItemTypeContainer);
                // Each icon cell is 15% of the screen height and 35% of its width. For example, a
                // 1080x1920 screen gives 378 by 288 px.
                depositTutorialPlatformItemTypeContainer.getLayoutParams().height = screenHeight * 15 / 100;
                depositTutorialPlatformItemTypeContainer.getLayoutParams().width = screenWidth * 35 / 100;

            }
        }
    }

    // Maps a deposit method id to its tutorial type drawable; unknown ids fall back to local bank transfer.
    private int convertDepositMethodIdToDrawableId(String depositMethodId) {
        if (depositMethodId == null || TextUtils.isEmpty(depositMethodId)) {
            return R.drawable.deposit_tutorial_type_localbanktransfer;
        }

        // Each returned id is an entry of depositTutorialList, so setDefaultValue can find its
        // position.
        switch (depositMethodId) {
            case "51":
                return R.drawable.deposit_tutorial_type_astropaycard;
            case "1":
                return R.drawable.deposit_tutorial_type_fastpay;
            case "75":
                return R.drawable.deposit_tutorial_type_upi_netbanking;
            case "73":
                return R.drawable.deposit_tutorial_type_ecobanq;
            default:
                return R.drawable.deposit_tutorial_type_localbanktransfer;
        }
    }

    /**
     * Holds string and drawable resource ids for one page. A title or content of 0 is shown as
     * blank text.
     */
    private class ImagePagerItem {
        Integer title;
        Integer content;
        Integer drawableId;

        public ImagePagerItem(Integer title, Integer content, Integer drawableId) {
            this.title = title;
            this.content = content;
            this.drawableId = drawableId;
        }

        public Integer getDrawableId() {
            return drawableId;
        }

        public Integer getContent() {
            return content;
        }

        public Integer getTitle() {
            return title;
        }
    }

    /**
     * Field initializers run right after the base constructor, so the activity layout must already
     * be set when this binding is created.
     */
    private class ViewBinding extends AbsViewBindings<DepositTutorialActivity> {
        private Toolbar depositTutorialToolBar = findViewById(R.id.depositTutorialToolBar);
        private ImageButton depositTutorialBackButton = findViewById(R.id.depositTutorialBackButton);
        private TextView depositTutorialCsButton = findViewById(R.id.depositTutorialCsButton);
        private RecyclerView depositTutorialPlatformRv = findViewById(R.id.depositTutorialPlatformRv);
        private ViewPager depositTutorialPager = findViewById(R.id.depositTutorialPager);
        private LinearLayout depositTutorialCancelButton = findViewById(R.id.depositTutorialCancelButton);
        private TabLayout depositTutorialPagerIndicator = findViewById(R.id.depositTutorialPagerIndicator);

        ViewBinding(final DepositTutorialActivity activity) {
            super(activity);
            // The progress bar from this layout is handed to the activity as its loading view.
            DepositTutorialActivity.this.setLoadingView((LoadingView) findViewById(R.id.progressBar));
        }
    }
}
