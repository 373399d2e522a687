package app.media;

import com.chat.base.glide.ChooseResult;

import java.util.List;

public interface k_2 {
    void d(List<ChooseResult> chosen);
}
