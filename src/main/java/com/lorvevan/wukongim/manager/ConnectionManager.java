/*
 * Asks the configured ipAndPortProvider for the socket server's address, wrapping the requester in
 * SyncCallbackRouter. handleSocketIpAndPort passes ip and port straight to the requester. With no
 * provider set, the request is dropped and the requester never hears back.
 */
package com.lorvevan.wukongim.manager;

import com.lorvevan.wukongim.interfaces.IGetSocketIpAndPortListener;

public class ConnectionManager extends BaseManager {
    public IGetIpAndPort ipAndPortProvider;

    public void getIpAndPort(IRequestIP requestIP) {
        if (ipAndPortProvider != null) ipAndPortProvider.getIP(new SyncCallbackRouter(0, requestIP, null));
    }

    public static void handleSocketIpAndPort(IRequestIP requestIP, String key, String ip, int port) {
        requestIP.onRequestSuccess(ip, port);
    }

    public interface IRequestIP {
        void onRequestSuccess(String ip, int port);
    }

    public interface IGetIpAndPort {
        void getIP(IGetSocketIpAndPortListener listener);
    }
}
