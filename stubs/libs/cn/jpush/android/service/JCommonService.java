// Stand-in for the JPush SDK (not served here): the service an app subclasses for the SDK's
// background work. The stand-in has no background connection, so nothing binds to it.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
