// Stand-in for the list library's adapter: rows are absolute-layout panels filled by the app's event subs.
package com.aghajari.rv;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

@SuppressWarnings("rawtypes")
public class Amir_RVAdapter extends AbsObjectWrapper<RecyclerView.Adapter> {
	public static final int LOOP_NEVER = 0;

	private static class Holder extends RecyclerView.ViewHolder {
		final PanelWrapper panel;

		Holder(PanelWrapper panel) {
			super(panel.getObject());
			this.panel = panel;
		}
	}

	/**
	 * Raises <event>_getitemcount, <event>_oncreateviewholder(holder, viewType) and
	 * <event>_onbindviewholder(holder, position). The holder is as wide as the list; the bind sets
	 * its height. A count asked while the activity is paused is 0, and the list is refreshed when it resumes.
	 */
	public void Initialize(final BA ba, String eventName, int loopMode) {
		final String event = eventName.toLowerCase(BA.cul);
		setObject(new RecyclerView.Adapter<Holder>() {
			private boolean refreshHeld;
			private final Runnable refresh = new Runnable() {
				public void run() {
					refreshHeld = false;
					notifyDataSetChanged();
				}
			};

			@Override
			public int getItemCount() {
				Object n = ba.raiseEvent(Amir_RVAdapter.this, event + "_getitemcount");
				if (n == null && !refreshHeld)
					refreshHeld = ba.holdWhilePaused(refresh);
				return n == null ? 0 : ((Number) n).intValue();
			}

			@Override
			public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
				BALayout row = new BALayout(parent.getContext());
				row.setLayoutParams(new RecyclerView.LayoutParams(parent.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
				PanelWrapper panel = AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) row);
				ba.raiseEvent(Amir_RVAdapter.this, event + "_oncreateviewholder", panel, viewType);
				return new Holder(panel);
			}

			@Override
			public void onBindViewHolder(Holder holder, int position) {
				ba.raiseEvent(Amir_RVAdapter.this, event + "_onbindviewholder", holder.panel, position);
			}
		});
	}

	public void NotifyDataSetChanged() {
		getObject().notifyDataSetChanged();
	}
}
