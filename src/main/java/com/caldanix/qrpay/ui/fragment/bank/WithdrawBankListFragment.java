package com.caldanix.qrpay.ui.fragment.bank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.bankinfo.BankRegistry;
import app.bankinfo.CardNumberMasker;
import app.base.core.json.JsonUtils;
import app.common.core.net.request.task.JsonRequestTask;
import app.config.ApiConfig;
import app.lib.core.http.callback.ResponseCallback;
import app.util.toolkit.ToastUtil;

import com.caldanix.qrpay.entity.AccountDataEntity;
import com.caldanix.qrpay.entity.BankEntity;
import com.caldanix.qrpay.entity.bank.BankcardEntity;
import com.caldanix.qrpay.entity.bank.MyBankcardResponceEntity;
import com.caldanix.qrpay.ui.activity.WithdrawActivity;
import com.caldanix.qrpay.ui.activity.WithdrawTwoActivity;
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.ralmevan.basics.okhttp3.entity.ResponceTwoBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 提现：选择到账银行卡。第一行是钱包账户的银行卡（进入提现），其后是卡包中的银行卡（进入提现到所选卡）。
 * 参数：ktxje 可提现余额。
 */
public final class WithdrawBankListFragment extends Fragment implements ResponseCallback<ResponceJsonEntity<?>> {

    private static final int ACCOUNT_CODE = 10001;
    private static final int CARDS_CODE = 10002;
    private static final int WITHDRAW_CODE = 1;

    private final List<BankcardEntity> cards = new ArrayList<>();
    private AccountDataEntity account;
    private ArrayAdapter<String> adapter;
    private JsonRequestTask<ResponceJsonEntity<?>> task;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openWithdraw(position);
            }
        });
        return listView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().setTitle("选择到账银行卡");
        task = new JsonRequestTask<>();
        task.setTypeResolver(new JsonRequestTask.TypeResolver() {
            @Override
            public Class<?> resolve(int requestType) {
                return requestType == ACCOUNT_CODE ? ResponceTwoBean.class : MyBankcardResponceEntity.class;
            }
        });
        task.getRequest(ApiConfig.INSTANCE.getBankDataUrl(), "", ACCOUNT_CODE, this, false, this);
    }

    @Override
    public void onDestroyView() {
        if (task != null) {
            task.clearRequest();
        }
        super.onDestroyView();
    }

    private double balance() {
        Bundle args = getArguments();
        return args == null ? 0.0d : args.getDouble("ktxje", 0.0d);
    }

    private void openWithdraw(int position) {
        Intent intent;
        if (account != null && position == 0) {
            intent = new Intent(getActivity(), WithdrawActivity.class);
        } else {
            BankcardEntity card = cards.get(account != null ? position - 1 : position);
            intent = new Intent(getActivity(), WithdrawTwoActivity.class);
            intent.putExtra("cardId", card.getId());
            intent.putExtra("accountNum", card.getAccountNum());
            intent.putExtra("bankCode", card.getBankCode());
        }
        intent.putExtra("ktxje", balance());
        startActivityForResult(intent, WITHDRAW_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == WITHDRAW_CODE && resultCode == Activity.RESULT_OK && getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    private void showCards() {
        adapter.clear();
        if (account != null) {
            adapter.add(cardText(account.getBankCode(), account.getAccountNum()) + "（钱包账户）");
        }
        for (BankcardEntity card : cards) {
            adapter.add(cardText(card.getBankCode(), card.getAccountNum()));
        }
        adapter.notifyDataSetChanged();
    }

    private static String cardText(int bankCode, String accountNum) {
        BankEntity bank = new BankRegistry().findBank(bankCode);
        return (bank == null ? "" : bank.getName() + "  ") + CardNumberMasker.INSTANCE.maskCardNumber(accountNum);
    }

    @Override
    public void onSuccess(ResponceJsonEntity<?> entity, int requestType) {
        if (!isAdded()) {
            return;
        }
        if (!TextUtils.equals("Y", entity.flag)) {
            ToastUtil.showText(entity.msg);
            return;
        }
        if (requestType == ACCOUNT_CODE) {
            String obj = ((ResponceTwoBean) entity).data == null ? null : ((ResponceTwoBean) entity).data.obj;
            account = TextUtils.isEmpty(obj) ? null : JsonUtils.fromJson(obj, AccountDataEntity.class);
            showCards();
            task.execute(ApiConfig.INSTANCE.getMyBankListUrl(), null, CARDS_CODE, this, false, this);
        } else {
            MyBankcardResponceEntity list = (MyBankcardResponceEntity) entity;
            cards.clear();
            if (list.data != null && list.data.obj != null) {
                cards.addAll(list.data.obj);
            }
            showCards();
        }
    }

    @Override
    public void onFailure(int requestType, Call call, Exception e) {
        ToastUtil.showText("请检查网络");
    }

    @Override
    public void onTimeout(int requestType) {
        ToastUtil.showText("连接超时请稍后重试");
    }

    @Override
    public void onIntercept(ResponceJsonEntity<?> entity, int interceptor, int requestType) {
        ToastUtil.showText(entity.msg);
    }

    @Override
    public void onParseError(int requestType) {
        ToastUtil.showText("数据解析异常");
    }
}
