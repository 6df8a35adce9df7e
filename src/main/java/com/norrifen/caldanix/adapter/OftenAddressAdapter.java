/*
 * Binds GoodsBean contact entries into item_address rows showing xm and tel, with the ll_menu
 * block shown or hidden on every row by the showMenu flag fixed at construction. The edit and
 * delete views are registered so their taps reach the adapter's child-click listener along with
 * the row position.
 */
package com.norrifen.caldanix.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.GoodsBean;

import java.util.List;

public class OftenAddressAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    private boolean showMenu;
    public OftenAddressAdapter(@Nullable List<GoodsBean> data,boolean showMenu) {
        super(R.layout.item_address, data);
        this.showMenu = showMenu;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        helper.setText(R.id.tv_name, item.xm)
                .setText(R.id.tv_phone, item.tel)
        ;
       if(showMenu){
           helper.setVisible(R.id.ll_menu,true);
       }else{
           helper.setVisible(R.id.ll_menu,false);
       }
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.tv_delete);
    }
}
