package app.sync;

import com.chat.redenvelop.model.BillMultiItem;

import java.util.ArrayList;
import java.util.List;

public final class BillSync {

    /** Old rows, then each group's period (a String header, none if it is the last one shown) and bills. */
    public static List merge(List old, List groups) {
        List rows = old == null ? new ArrayList() : new ArrayList(old);
        String last = null;
        for (Object row : rows) {
            if (row instanceof String) last = (String) row;
        }
        for (Object o : groups) {
            BillMultiItem.Group group = (BillMultiItem.Group) o;
            if (!group.period.equals(last)) rows.add(group.period);
            last = group.period;
            rows.addAll(group.list);
        }
        return rows;
    }
}
