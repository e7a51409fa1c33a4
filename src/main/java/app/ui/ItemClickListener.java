/*
 * Forwards a click on a conversation row to the owning holder's clickListener with the record, its
 * position and a click type chosen by clickType.
 */
package app.ui;

import android.view.View;

import com.example.voicewali.room.entity.ConversationRecord;

import enums.ConversationClickType;

public final class ItemClickListener implements View.OnClickListener {
    public final ConversationRecord record;
    public final int position;
    /**
     * 0 maps to SPEAKER_CLICK, 1 to COPY_CLICK and any other value to SINGLE_CLICK.
     */
    public final int clickType;
    public final ListenerViewHolder owner;

    public ItemClickListener(ListenerViewHolder holder, ConversationRecord message, int position, int type) {
        this.clickType = type;
        this.owner = holder;
        this.record = message;
        // Fixed when the listener is built; the reported position is the one at bind time.
        this.position = position;
    }
    
    @Override
    public void onClick(View view) {
        switch (clickType) {
            case 0:
                owner.clickListener.invoke(record, position, ConversationClickType.SPEAKER_CLICK);
                break;
            case 1:
                owner.clickListener.invoke(record, position, ConversationClickType.COPY_CLICK);
                break;
            default:
                owner.clickListener.invoke(record, position, ConversationClickType.SINGLE_CLICK);
                break;
        }
    }
}
