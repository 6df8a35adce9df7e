// Stand-in for the national freight-platform location SDK (com.hdgq.locationlib, not served here).
// No platform is reachable here, so the stand-in keeps the platform's side itself, per waybill
// number, for this process:
// - init must come first; auth then succeeds when app id, security key, sender code and environment
//   are all given, otherwise (or before init) it fails;
// - before a successful auth every waybill call fails with ERROR_NOT_AUTH;
// - start runs the waybills; send needs them running (and counts the send), pause needs them
//   running, restart needs them paused, stop needs them running or paused and forgets them;
// - a waybill the stand-in does not know fails with ERROR_UNKNOWN_WAYBILL, one in the wrong state
//   with ERROR_WRONG_STATE; a call fails whole when any of its waybills fails, changing nothing (a
//   send/pause/restart failure hands back the waybills that failed);
// - a success hands back copies of the given waybills with interval (SEND_INTERVAL) and sendCount
//   (the waybill's successful sends so far) filled in.
// getShippingNoteList lists the running waybills. Answers arrive on the main thread, after the call
// returns.
package com.hdgq.locationlib;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationOpenApi {

    /** Error codes of the stand-in. */
    public static final String ERROR_NOT_AUTH = "888883";
    public static final String ERROR_UNKNOWN_WAYBILL = "888884";
    public static final String ERROR_WRONG_STATE = "888885";
    public static final String ERROR_BAD_ARGUMENT = "888886";

    /** Milliseconds the platform asks an app to wait before sending a waybill's next location. */
    public static final long SEND_INTERVAL = 5 * 60 * 1000L;

    private static boolean initialized;
    private static boolean authorized;
    /** Waybills the platform runs, by waybill number. */
    private static final Map<String, Waybill> waybills = new HashMap<>();

    private static final class Waybill {
        final ShippingNoteInfo info;
        boolean paused;
        int sendCount;

        Waybill(ShippingNoteInfo info) {
            this.info = info;
        }
    }

    private interface Step {
        /** Why the waybill can't take this step (its error code), or null when it can. */
        String check(Waybill waybill);

        void apply(ShippingNoteInfo info, Waybill waybill);
    }

    public static void init(Application application) {
        initialized = true;
    }

    public static void auth(Context context, String appId, String appSecurity, String enterpriseSenderCode,
                            String environment, final OnResultListener listener) {
        if (!initialized) {
            authorized = false;
            answerTo(listener).failure(ERROR_NOT_AUTH, "SDK未初始化", null);
        } else if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecurity)
                || TextUtils.isEmpty(enterpriseSenderCode) || TextUtils.isEmpty(environment)) {
            authorized = false;
            answerTo(listener).failure(ERROR_BAD_ARGUMENT, "授权参数不完整", null);
        } else {
            authorized = true;
            answerTo(listener).success(new ArrayList<ShippingNoteInfo>());
        }
    }

    public static void start(Context context, String vehicleNumber, String driverName, String remark,
                             ShippingNoteInfo[] infos, OnResultListener listener) {
        run(infos, answerTo(listener), new Step() {
            @Override
            public String check(Waybill waybill) {
                return null;
            }

            @Override
            public void apply(ShippingNoteInfo info, Waybill waybill) {
                waybills.put(info.getShippingNoteNumber(), new Waybill(copyOf(info)));
            }
        });
    }

    public static void send(Context context, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] infos, OnSendResultListener listener) {
        run(infos, answerTo(listener), new Step() {
            @Override
            public String check(Waybill waybill) {
                return waybill == null ? ERROR_UNKNOWN_WAYBILL : waybill.paused ? ERROR_WRONG_STATE : null;
            }

            @Override
            public void apply(ShippingNoteInfo info, Waybill waybill) {
                waybill.sendCount++;
            }
        });
    }

    public static void pause(Context context, String vehicleNumber, String driverName, String remark,
                             ShippingNoteInfo[] infos, OnSendResultListener listener) {
        run(infos, answerTo(listener), new Step() {
            @Override
            public String check(Waybill waybill) {
                return waybill == null ? ERROR_UNKNOWN_WAYBILL : waybill.paused ? ERROR_WRONG_STATE : null;
            }

            @Override
            public void apply(ShippingNoteInfo info, Waybill waybill) {
                waybill.paused = true;
            }
        });
    }

    public static void restart(Context context, String vehicleNumber, String driverName, String remark,
                               ShippingNoteInfo[] infos, OnSendResultListener listener) {
        run(infos, answerTo(listener), new Step() {
            @Override
            public String check(Waybill waybill) {
                return waybill == null ? ERROR_UNKNOWN_WAYBILL : waybill.paused ? null : ERROR_WRONG_STATE;
            }

            @Override
            public void apply(ShippingNoteInfo info, Waybill waybill) {
                waybill.paused = false;
            }
        });
    }

    public static void stop(Context context, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] infos, OnResultListener listener) {
        run(infos, answerTo(listener), new Step() {
            @Override
            public String check(Waybill waybill) {
                return waybill == null ? ERROR_UNKNOWN_WAYBILL : null;
            }

            @Override
            public void apply(ShippingNoteInfo info, Waybill waybill) {
                waybills.remove(info.getShippingNoteNumber());
            }
        });
    }

    /** Copies of the waybills the platform runs (started, not stopped), with their send counts. */
    public static List<ShippingNoteInfo> getShippingNoteList(Context context) {
        List<ShippingNoteInfo> list = new ArrayList<>();
        synchronized (waybills) {
            for (Waybill waybill : waybills.values()) {
                ShippingNoteInfo copy = copyOf(waybill.info);
                copy.setInterval(SEND_INTERVAL);
                copy.setSendCount(waybill.sendCount);
                list.add(copy);
            }
        }
        return list;
    }

    /** Checks every waybill, then applies the step to all of them and answers. */
    private static void run(ShippingNoteInfo[] infos, Answer answer, Step step) {
        List<ShippingNoteInfo> list = infos == null ? new ArrayList<ShippingNoteInfo>()
                : new ArrayList<>(Arrays.asList(infos));
        synchronized (waybills) {
            if (!authorized) {
                answer.failure(ERROR_NOT_AUTH, "SDK未授权", list);
                return;
            }
            if (list.isEmpty()) {
                answer.failure(ERROR_BAD_ARGUMENT, "没有运单", list);
                return;
            }
            String error = null;
            List<ShippingNoteInfo> failed = new ArrayList<>();
            for (ShippingNoteInfo info : list) {
                String number = info.getShippingNoteNumber();
                String why = TextUtils.isEmpty(number) ? ERROR_BAD_ARGUMENT : step.check(waybills.get(number));
                if (why != null) {
                    error = error == null ? why : error;
                    failed.add(info);
                }
            }
            if (error != null) {
                answer.failure(error, "运单" + failed.get(0).getShippingNoteNumber() + "无法执行此操作", failed);
                return;
            }
            List<ShippingNoteInfo> answered = new ArrayList<>();
            for (ShippingNoteInfo info : list) {
                String number = info.getShippingNoteNumber();
                Waybill before = waybills.get(number);
                int sent = before == null ? 0 : before.sendCount;
                step.apply(info, before);
                Waybill after = waybills.get(number);
                ShippingNoteInfo copy = copyOf(info);
                copy.setInterval(SEND_INTERVAL);
                copy.setSendCount(after == null ? sent : after.sendCount);
                answered.add(copy);
            }
            answer.success(answered);
        }
    }

    /** The platform answers with its own copy of each waybill, not the caller's object. */
    private static ShippingNoteInfo copyOf(ShippingNoteInfo info) {
        ShippingNoteInfo copy = new ShippingNoteInfo();
        copy.setShippingNoteNumber(info.getShippingNoteNumber());
        copy.setSerialNumber(info.getSerialNumber());
        copy.setStartCountrySubdivisionCode(info.getStartCountrySubdivisionCode());
        copy.setEndCountrySubdivisionCode(info.getEndCountrySubdivisionCode());
        copy.setStartLongitude(info.getStartLongitude());
        copy.setStartLatitude(info.getStartLatitude());
        copy.setEndLongitude(info.getEndLongitude());
        copy.setEndLatitude(info.getEndLatitude());
        copy.setStartLocationText(info.getStartLocationText());
        copy.setEndLocationText(info.getEndLocationText());
        copy.setVehicleNumber(info.getVehicleNumber());
        copy.setDriverName(info.getDriverName());
        return copy;
    }

    /** Hands an answer to a listener on the main thread. */
    private interface Answer {
        void success(List<ShippingNoteInfo> list);

        void failure(String code, String message, List<ShippingNoteInfo> list);
    }

    private static Answer answerTo(final OnResultListener listener) {
        return new Answer() {
            @Override
            public void success(final List<ShippingNoteInfo> list) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(list);
                    }
                });
            }

            @Override
            public void failure(final String code, final String message, List<ShippingNoteInfo> list) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailure(code, message);
                    }
                });
            }
        };
    }

    private static Answer answerTo(final OnSendResultListener listener) {
        return new Answer() {
            @Override
            public void success(final List<ShippingNoteInfo> list) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(list);
                    }
                });
            }

            @Override
            public void failure(final String code, final String message, final List<ShippingNoteInfo> list) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailure(code, message, list);
                    }
                });
            }
        };
    }
}
