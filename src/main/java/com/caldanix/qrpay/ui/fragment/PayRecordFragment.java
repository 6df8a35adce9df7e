package com.caldanix.qrpay.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.caldanix.qrpay.config.PayUrls;
import com.lzy.okgo.model.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import app.base.core.json.JsonUtils;
import app.http.HttpRequests;
import app.util.toolkit.ToastUtil;
import com.lzy.okgo.callback.StringCallback;

/**
 * The wallet's payment records: each withdrawal and transfer with its amount and the balance after
 * it, newest first, as the server's account flow lists them.
 */
public class PayRecordFragment extends Fragment {
    private ArrayAdapter<String> adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(requireContext());
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        loadRecords();
        return listView;
    }

    private void loadRecords() {
        HashMap<String, String> params = new HashMap<>();
        params.put("curPageNum", "1");
        params.put("rowOfPage", "50");
        HttpRequests.getRefreshedRequest(PayUrls.INSTANCE.getQURUOPAY_ACCOUNTFLOW_NEW())
                .params("params", JsonUtils.toJson(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        showRecords(response.body());
                    }
                });
    }

    private void showRecords(String body) {
        try {
            JSONObject answer = new JSONObject(body);
            if (!"Y".equals(answer.optString("flag"))) {
                ToastUtil.showText(answer.optString("msg"));
                return;
            }
            JSONArray objs = answer.getJSONObject("data").optJSONArray("objs");
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            adapter.clear();
            for (int i = 0; objs != null && i < objs.length(); i++) {
                JSONObject row = objs.getJSONObject(i);
                adapter.add(format.format(new Date(row.optLong("time"))) + "  " + kindName(row.optString("kind"))
                        + "  " + row.optString("amount") + "  余额 " + row.optString("balance"));
            }
        } catch (Exception e) {
            ToastUtil.showText("数据解析失败");
        }
    }

    private static String kindName(String kind) {
        switch (kind) {
            case "withdraw":
                return "提现";
            case "transferOut":
                return "转出";
            case "transferIn":
                return "转入";
            default:
                return kind;
        }
    }
}
