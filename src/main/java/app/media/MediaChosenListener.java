/*
 * Receives the whole list of picked media items in one call.
 */
package app.media;

import com.chat.base.glide.ChooseResult;

import java.util.List;

public interface MediaChosenListener {
    void onChosen(List<ChooseResult> chosen);
}
