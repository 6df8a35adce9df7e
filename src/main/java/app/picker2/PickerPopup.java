/*
 * Shows a full-width popup at the bottom of an activity where the user drills down through up to
 * four levels of options supplied and recorded by a PickerState. show() dims the activity window
 * and loads level one. Tapping an item stores it, and below level four SubLevelLoader either swaps
 * in the next level and raises currentLevel or tells the StateListener the choice is complete.
 * Level tabs reload any level, confirm dismisses and reports onStateCleared, and dismissal resets
 * to level one and undoes the dimming.
 */
package app.picker2;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.adapter.TextListAdapter;
import app.listener.StateListener;
import app.model.PickerState;
import app.picker2.AppResources.IdRes;
import app.picker2.AppResources.LayoutRes;
import app.picker2.AppResources.StyleRes;

import java.util.Map;

/**
 * 多级联动选择弹窗
 */
public class PickerPopup extends PopupWindow implements View.OnClickListener {

    private View                          contentView;
    private Activity                      activity;
    /**
     * Options currently listed; onItemClick indexes into this array by position, so every new
     * array given to the adapter is also stored here.
     */
    private String[]                      items;
    private TextView                      titleText, emptyText;
    private TextView                      confirmText;
    private RadioButton                   firstLevelRadio, secondLevelRadio, thirdLevelRadio, fourthLevelRadio;
    private RadioGroup                    levelGroup;
    private ListView                      itemList;
    private TextListAdapter               adapter;
    private StateListener            listener;
    /**
     * Level on screen, 1 to 4; incremented only by SubLevelLoader, set directly by tab clicks and
     * dismissal.
     */
    private int                           currentLevel = 1;
    /**
     * Popup height in pixels; a getPickerType() of 0 means half the screen.
     */
    private int                           popupHeight;
    private PickerState dataSource;

    /**
     * popupHeight must be set before initContentView calls setHeight, and initViews searches the
     * view that initContentView inflates. Example: a getPickerType() of 0 on a 1920-pixel-tall
     * screen gives a 960-pixel popup.
     */
    public PickerPopup(Activity context, PickerState dataSource) {
        super(context);
        this.activity = context;
        this.dataSource = dataSource;
        popupHeight = dataSource.getPickerType();
        if(popupHeight == 0){
            popupHeight = getScreenHeight(activity)/2;
        }

        initContentView();
        initViews();
    }

    /**
     * Alpha 0.7 makes the activity window translucent behind the popup until onDismiss restores 1;
     * level one is refetched on every call.
     */
    public void show(View view){
        WindowManager.LayoutParams wl = activity.getWindow()
                .getAttributes();
        wl.alpha = 0.7f;
        activity.getWindow().setAttributes(wl);

        populateData();

        showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * Tab labels are filled as a chain, each only when every earlier level has a value, and the
     * first tab is checked only when a first-level value exists. Only a null array shows
     * emptyText; an empty array leaves it hidden.
     */
    private void populateData() {
        /**
         * 取得第一级数据
         */
        items = dataSource.getOptions(currentLevel, "");

        adapter = new TextListAdapter(activity, items);
        itemList.setAdapter(adapter);
        if(items==null)
            emptyText.setVisibility(View.VISIBLE); else
            emptyText.setVisibility(View.GONE);
        if(! TextUtils.isEmpty(dataSource.getFirstLevel())){
        	firstLevelRadio.setText(dataSource.getFirstLevel());
        	if ( ! TextUtils.isEmpty(dataSource.getSecondLevel())){
        		secondLevelRadio.setText(dataSource.getSecondLevel());
        		if ( ! TextUtils.isEmpty(dataSource.getThirdLevel())){
        			thirdLevelRadio.setText(dataSource.getThirdLevel());
                    if ( ! TextUtils.isEmpty(dataSource.getFourthLevel())){
                        fourthLevelRadio.setText(dataSource.getFourthLevel());
                    }
        		}
        	}
        	firstLevelRadio.setChecked(true);
        }
        itemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View for_item, int i, long l) {
                String item = items[i];
                // resetLevels runs before the new value is stored, and the first three labels are
                // reread so they show what the reset left.
                dataSource.resetLevels(currentLevel);
                firstLevelRadio.setText(dataSource.getFirstLevel());
                secondLevelRadio.setText(dataSource.getSecondLevel());
                thirdLevelRadio.setText(dataSource.getThirdLevel());
                if (currentLevel == 1) {
                    dataSource.setFirstLevel(item);
                    firstLevelRadio.setText(item);
                    levelGroup.check(firstLevelRadio.getId());
                    // SubLevelLoader only tests the level-two map for emptiness; the next level's
                    // options come from getOptions.
                    new SubLevelLoader(item, dataSource.getLevelTwoMap()).loadNextLevel();
                } else if (currentLevel == 2) {
                    dataSource.setSecondLevel(item);
                    secondLevelRadio.setText(item);
                    levelGroup.check(secondLevelRadio.getId());
                    new SubLevelLoader(item, dataSource.getLevelTwoMap()).loadNextLevel();
                } else if (currentLevel == 3) {
                    dataSource.setThirdLevel(item);
                    thirdLevelRadio.setText(item);
                    levelGroup.check(thirdLevelRadio.getId());
                    new SubLevelLoader(item, dataSource.getLevelTwoMap()).loadNextLevel();
                } else if(currentLevel == 4){
                    dataSource.setFourthLevel(item);
                    fourthLevelRadio.setText(item);
                    levelGroup.check(fourthLevelRadio.getId());

                    if (listener != null) {
                        listener.onStateChanged(dataSource);
                    }

                }
            }
        });
    }

    /**
     * 加载所选项的下一级数据
     */
    private class SubLevelLoader {

        private String selected;
        private Map<String, String[]> items;

        public SubLevelLoader(String selected, Map<String, String[]> items) {
            this.selected = selected;
            this.items = items;
        }

        /**
         * A non-empty result for the next level replaces the list and raises currentLevel; a null
         * or empty result, or an empty map, reports onStateChanged instead. Example: at level 2,
         * choosing X with getOptions(3, X) returning five entries shows them at level 3, while an
         * empty result keeps level 2.
         */
        public void loadNextLevel() {
            String[] levels;
            if (! items.isEmpty()) {
                levels = dataSource.getOptions(currentLevel + 1, selected);
                if(levels!=null && levels.length > 0) {
                    PickerPopup.this.items = levels;
                    adapter.setItems(PickerPopup.this.items);
                    currentLevel++;
                } else {
                    if (listener != null) {
                        listener.onStateChanged(dataSource);
                    }
                }
            } else {
                if (listener != null) {
                    listener.onStateChanged(dataSource);
                }
            }
        }
    }

    /**
     * A view missing from the picker layout makes a later call on it throw. The title keeps the
     * layout's text unless getExtra() is non-empty.
     */
    private void initViews(){
        titleText = (TextView) contentView.findViewById(IdRes.titleId);
        confirmText = (TextView) contentView.findViewById(IdRes.confirmId);
        levelGroup = (RadioGroup) contentView.findViewById(IdRes.levelGroupId);
        firstLevelRadio = (RadioButton) contentView.findViewById(IdRes.firstLevelId);
        secondLevelRadio = (RadioButton) contentView.findViewById(IdRes.secondLevelId);
        thirdLevelRadio = (RadioButton) contentView.findViewById(IdRes.thirdLevelId);
        fourthLevelRadio = (RadioButton) contentView.findViewById(IdRes.fourthLevelId);
        itemList = (ListView) contentView.findViewById(IdRes.listId);
        emptyText = (TextView) contentView.findViewById(IdRes.emptyTextId);
        itemList.setEmptyView(contentView.findViewById(IdRes.emptyViewId));
        
        firstLevelRadio.setOnClickListener(this);
        secondLevelRadio.setOnClickListener(this);
        thirdLevelRadio.setOnClickListener(this);
        fourthLevelRadio.setOnClickListener(this);
        confirmText.setOnClickListener(this);
        if ( ! TextUtils.isEmpty(dataSource.getExtra())){
            titleText.setText(dataSource.getExtra());
        }
    }

    private void initContentView() {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(LayoutRes.pickerLayout, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(popupHeight);
        setFocusable(true);
        setAnimationStyle(StyleRes.popupAnimationStyle);
        // ARGB black with alpha 0xb0, about 69% opaque, behind the popup's content.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                firstLevelRadio.setChecked(true);
                currentLevel = 1;
                WindowManager.LayoutParams wl = activity.getWindow()
                        .getAttributes();
                wl.alpha = 1f;
                activity.getWindow().setAttributes(wl);
            }
        });

    }
    
    public int getScreenHeight(Context context){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return  dm.heightPixels;
    }
    
    public int getScreenWidth(Context context){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return  dm.widthPixels;
    }
    
    /**
     * May be null; each callback site checks before calling.
     */
    public void setListener(StateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id==IdRes.firstLevelId){
            currentLevel = 1;
            items = dataSource.getOptions(1, "");
            adapter.setItems(items);
        } else if(id==IdRes.secondLevelId){
            currentLevel = 2;
            items = dataSource.getOptions(2, firstLevelRadio.getText().toString());
            adapter.setItems(items);
        } else if(id==IdRes.thirdLevelId){
            currentLevel = 3;
            items = dataSource.getOptions(3, secondLevelRadio.getText().toString());
            adapter.setItems(items);
        } else if(id==IdRes.fourthLevelId){
            currentLevel = 4;
            items = dataSource.getOptions(4, thirdLevelRadio.getText().toString());
            adapter.setItems(items);
        }else if(id==IdRes.confirmId){
            if(listener != null) {
                dismiss();
                listener.onStateCleared(dataSource);
            }
        }
        
    }
}
