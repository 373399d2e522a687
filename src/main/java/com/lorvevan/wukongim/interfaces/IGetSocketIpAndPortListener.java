/*
 * Callback that a provider calls with the socket host and port.
 */
package com.lorvevan.wukongim.interfaces;

public interface IGetSocketIpAndPortListener {
    void onGetSocketIpAndPort(String ip, int port);
}
