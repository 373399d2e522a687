/*
 * The server's bill page as Gson fills it: each group pairs a period label with its records, and
 * Record is Serializable so BillDetailActivity can receive a bill as an Intent extra.
 */
package com.chat.redenvelop.model;

import java.io.Serializable;
import java.util.List;

/** A page of bills, grouped by period (month). */
public class BillMultiItem {
    public List<Group> groups;

    @Override
    public String toString() {
        return String.valueOf(groups);
    }

    public static class Group {
        public String period;
        public List<Record> list;

        @Override
        public String toString() {
            return period + ": " + list.size();
        }
    }

    public static class Record implements Serializable {
        public String title, time;
        public double amount;
    }
}
