// Stand-in for the B4A runtime's ListView: single-line rows styled after SingleLineLayout, raising <event>_itemclick(position, value).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ListViewWrapper extends ViewWrapper<ListView> {
	private final ArrayList<CharSequence> texts = new ArrayList<CharSequence>();
	private final ArrayList<Object> values = new ArrayList<Object>();
	private SingleLineLayout singleLine;
	private BaseAdapter adapter;

	public static class SingleLineLayout {
		public LabelWrapper Label;
		public int ItemHeight;
	}

	@Override
	protected ListView createView(Context context) {
		return new ListView(context);
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		final ListView lv = getObject();
		singleLine = new SingleLineLayout();
		singleLine.Label = new LabelWrapper();
		singleLine.Label.setObject(new TextView(lv.getContext()));
		singleLine.Label.setTextSize(18);
		singleLine.ItemHeight = (int) (50 * BA.applicationContext.getResources().getDisplayMetrics().density);
		adapter = new BaseAdapter() {
			public int getCount() {
				return texts.size();
			}

			public Object getItem(int position) {
				return values.get(position);
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				TextView model = singleLine.Label.getObject();
				TextView t = new TextView(parent.getContext());
				t.setTextSize(TypedValue.COMPLEX_UNIT_PX, model.getTextSize());
				t.setTextColor(model.getTextColors());
				t.setGravity(model.getGravity());
				t.setTypeface(model.getTypeface());
				t.setText(texts.get(position));
				t.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, singleLine.ItemHeight));
				return t;
			}
		};
		lv.setAdapter(adapter);
		// Only _itemclick is hooked here; B4A's ListView also raises _itemlongclick(position,
		// value).
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ba.raiseEvent(lv, eventName + "_itemclick", position, values.get(position));
			}
		});
	}

	public SingleLineLayout getSingleLineLayout() {
		return singleLine;
	}

	public void AddSingleLine2(CharSequence text, Object returnValue) {
		texts.add(text);
		values.add(returnValue);
		adapter.notifyDataSetChanged();
	}

	public void Clear() {
		texts.clear();
		values.clear();
		adapter.notifyDataSetChanged();
	}
}
