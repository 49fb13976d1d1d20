package com.id.dpmtpspizin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * The rating bar of the survey screens; each screen maps its whole ratings 1 to 4 to an answer.
 */
public class EmojiRatingBar extends RatingBar {

    /**
     * Only the layout-inflation constructor exists, so this bar can only come from XML.
     */
    public EmojiRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
