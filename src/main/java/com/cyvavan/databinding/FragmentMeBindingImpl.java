/*
 * Concrete binding for fragment_me: it finds the root and the 27 views that have ids in one pass
 * over the inflated tree, then hands the views to FragmentMeBinding's constructor. The layout
 * declares no variables and no observed fields. So setVariable stores nothing, onFieldChange never
 * reports a change, and executeBindings only clears the dirty flag. mDirtyFlags, guarded by this,
 * is the state that invalidateAll, hasPendingBindings and executeBindings share.
 */
package com.cyvavan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvavan.R;

public class FragmentMeBindingImpl extends FragmentMeBinding {

    /**
     * The layout has no included layouts, so sIncludes stays null when passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids take slots 1 to 27 and the array needs 28 entries. Adding a view with an id needs a
        // new slot here, a larger count at the mapBindings call and a new constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigation, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.rl_head_user, 3);
        sViewsWithIds.put(R.id.img_head_portrait, 4);
        sViewsWithIds.put(R.id.ll_toDeal, 5);
        sViewsWithIds.put(R.id.tv_user_welcome, 6);
        sViewsWithIds.put(R.id.img_to_detail, 7);
        sViewsWithIds.put(R.id.tv_modify_user, 8);
        sViewsWithIds.put(R.id.ll_right_top, 9);
        sViewsWithIds.put(R.id.img_no_login, 10);
        sViewsWithIds.put(R.id.cv_logout, 11);
        sViewsWithIds.put(R.id.banner, 12);
        sViewsWithIds.put(R.id.rl_active_center, 13);
        sViewsWithIds.put(R.id.rv_active_entry, 14);
        sViewsWithIds.put(R.id.hk_card, 15);
        sViewsWithIds.put(R.id.img_left, 16);
        sViewsWithIds.put(R.id.tv_text, 17);
        sViewsWithIds.put(R.id.tv_my_no_convert_card, 18);
        sViewsWithIds.put(R.id.iv_back, 19);
        sViewsWithIds.put(R.id.me_collect, 20);
        sViewsWithIds.put(R.id.market_server, 21);
        sViewsWithIds.put(R.id.cyvavan_pro, 22);
        sViewsWithIds.put(R.id.esop_server, 23);
        sViewsWithIds.put(R.id.chat_bot, 24);
        sViewsWithIds.put(R.id.anti_fraud, 25);
        sViewsWithIds.put(R.id.help_center, 26);
        sViewsWithIds.put(R.id.ll_contact_service, 27);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * mapBindings walks root once and returns an Object array of length 28. Each view found by id
     * sits at the slot set in sViewsWithIds; for example, the view with R.id.anti_fraud lands at
     * bindings[25].
     */
    public FragmentMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are cast from their slots in the superclass parameter order, not in slot
        // order: antiFraud comes first yet reads bindings[25], and banner reads bindings[12]. A
        // slot holding a view of another type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.cyvavan.home.ui.widget.ListItemWidget) bindings[25]
            , (com.youth.banner.Banner) bindings[12]
            , (com.cyvavan.home.ui.widget.ListItemWidget) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (com.cyvavan.home.ui.widget.ListItemWidget) bindings[22]
            , (com.cyvavan.home.ui.widget.ListItemWidget) bindings[23]
            , (com.cyvavan.home.ui.widget.ListItemWidget) bindings[26]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (com.cyvavan.home.ui.widget.ListItemWidget) bindings[21]
            , (com.cyvavan.home.ui.widget.ListItemWidget) bindings[20]
            , (com.cyvavan.home.ui.widget.NavigationWidget) bindings[1]
            , (com.cyvavan.home.ui.widget.ListItemWidget) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            );
        // The root LinearLayout at slot 0 has no field in the parent class, so this class keeps it
        // itself.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried from the layout once the mapping is done.
        this.mboundView0.setTag(null);
        // Records this binding on root so it can be looked up from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules a first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
