// Stand-in for the AMap Track SDK (not served here): the track service client. No track service is
// reachable here, so every query is answered, on the main thread after the call returns, with a
// failed response: code 3003 (network request failed) and no tracks.
package com.amap.api.track;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.track.query.entity.Track;
import com.amap.api.track.query.model.OnTrackListener;
import com.amap.api.track.query.model.QueryTrackRequest;
import com.amap.api.track.query.model.QueryTrackResponse;

import java.util.ArrayList;

public class AMapTrackClient {

    private static final int NETWORK_FAILED = 3003;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public AMapTrackClient(Context context) {
    }

    public void queryTerminalTrack(QueryTrackRequest request, final OnTrackListener listener) {
        final QueryTrackResponse response = new QueryTrackResponse(NETWORK_FAILED,
                "网络请求失败 sid=" + request.getSid() + " , tid=" + request.getTid()
                        + " , trid=" + request.getTrid() + ".",
                new ArrayList<Track>());
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryTrackCallback(response);
            }
        });
    }
}
