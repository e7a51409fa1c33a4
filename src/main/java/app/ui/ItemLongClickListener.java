/*
 * Reports a long press on a conversation row to the owning holder's clickListener as LONG_CLICK,
 * with the record and position captured when the listener was built.
 */
package app.ui;

import android.view.View;

import com.example.voicewali.room.entity.ConversationRecord;

import enums.ConversationClickType;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final ConversationRecord record;
    public final int position;
    public final ListenerViewHolder owner;
    
    public ItemLongClickListener(ListenerViewHolder holder, ConversationRecord message, int position) {
        this.owner = holder;
        this.record = message;
        this.position = position;
    }
    
    @Override
    public boolean onLongClick(View view) {
        owner.clickListener.invoke(record, position, ConversationClickType.LONG_CLICK);
        // Returning true consumes the long press, so the view does not also deliver a normal
        // click.
        return true;
    }
}
