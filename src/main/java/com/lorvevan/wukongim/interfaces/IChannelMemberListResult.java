/*
 * Untyped callback that a members provider answers with a member list.
 */
package com.lorvevan.wukongim.interfaces;

import java.util.List;

public interface IChannelMemberListResult {
    void onResult(List list);
}
