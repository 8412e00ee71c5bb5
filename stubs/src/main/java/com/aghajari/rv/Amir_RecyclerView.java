// Stand-in for the list library's wrapper: a vertical androidx RecyclerView built by Initializer(...).ListView().Build().
package com.aghajari.rv;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class Amir_RecyclerView extends ViewWrapper<RecyclerView> {
	private BA initBA;

	/** Starts building the list; Build() creates it. */
	public Amir_RecyclerView Initializer(BA ba, String eventName) {
		initBA = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		return this;
	}

	public Amir_RecyclerView ListView() {
		return this;
	}

	public Amir_RecyclerView Build() {
		RecyclerView rv = new RecyclerView(initBA.context);
		rv.setLayoutManager(new LinearLayoutManager(initBA.context, RecyclerView.VERTICAL, false));
		setObject(rv);
		innerInitialize(initBA, eventName, false);
		return this;
	}

	public void setAdapter(RecyclerView.Adapter<?> adapter) {
		getObject().setAdapter(adapter);
	}

	/** The list's adapter; with none set, using it fails. */
	public Amir_RVAdapter getAdapter2() {
		return AbsObjectWrapper.ConvertToWrapper(new Amir_RVAdapter(), getObject().getAdapter());
	}
}
