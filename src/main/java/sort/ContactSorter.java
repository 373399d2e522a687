package sort;

import com.chat.uikit.contacts.FriendUIEntity;

import java.util.List;

public class ContactSorter {

    /** By pinyin, any case; ties keep their order. */
    public static void sort(List<FriendUIEntity> list) {
        list.sort((a, b) -> a.pying.compareToIgnoreCase(b.pying));
    }
}
