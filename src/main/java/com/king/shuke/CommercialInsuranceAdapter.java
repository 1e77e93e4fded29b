/*
 * Adapts a list of maps to list rows by pairing each key in mFrom with the view id at the same
 * position in mTo, in the manner of SimpleAdapter. getView reuses a recycled row when one is
 * given, attaches start and end date pickers tied to that row's position, and then binds the map's
 * values. A picked start date is written back into the row's map under "startTime", so the chosen
 * value remains in the adapter's data.
 */
package com.king.shuke;

import android.app.DatePickerDialog;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Checkable;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

class CommercialInsuranceAdapter extends BaseAdapter {
    private List<Map<String, Object>> list;
    /**
     * mFrom[i] is the map key for the view whose id is mTo[i]. bindView loops over mTo, so mFrom
     * must be at least as long.
     */
    private String[] mFrom;
    private int[] mTo;
    private final LayoutInflater mInflater;
    /**
     * Starting date for the date picker. The month is zero-based, so m = 0 with d = 1 opens on the
     * first of January.
     */
    private int year = 2018;
    private int m = 0;
    private int d = 1;
    private Context context;
    @LayoutRes
    private int resource;


    public CommercialInsuranceAdapter(List<Map<String, Object>> list, Context ctx, String[] from, int[] to, @LayoutRes int resource) {
        this.list = list;
        this.mInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mFrom = from;
        this.mTo = to;
        this.resource = resource;
        this.context = ctx;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            // Inflated with the parent so it gets proper layout params, but not attached; the list
            // view attaches it.
            view = this.mInflater.inflate(this.resource, parent, false);
        } else {
            view = convertView;
        }
        // Listeners are set again on every call, because a recycled view still holds closures for
        // the position it showed before.
        addOnclick(view, position);
        this.bindView(position, view, this.mFrom, this.mTo);
        return view;
    }

    private void addOnclick(View view, final int index) {
        TextView startTime = view.findViewById(R.id.textView104);
        startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewDate((TextView) v, index, 1);
            }
        });
        TextView endTime = view.findViewById(R.id.textView105);
        endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewDate((TextView) v, index, 2);
            }
        });

    }

    // 设置生效时间
    private void setViewDate(final TextView view, final int i, final int start) {
        DatePickerDialog datePickerDialog =
                new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        String p_m;
                        String p_d;
                        if (month > 8) {
                            p_m = month + 1 + "";
                        } else {
                            p_m = "0" + (month + 1);
                        }
                        if (dayOfMonth > 9) {
                            p_d = dayOfMonth + "";
                        } else {
                            p_d = "0" + (dayOfMonth);
                        }
                        view.setText(year + "-" + p_m + "-" + p_d);
                        // Only start dates (start == 1) are stored in the map. End dates (start ==
                        // 2) change the text view alone.
                        if (start == 1) {
                            list.get(i).put("startTime", year + "-" + p_m + "-" + p_d);

                        }

                    }
                }, year, m, d);
        datePickerDialog.show();
    }

    /**
     * Bind data fields to views.
     */
    private void bindView(int position, View view, String[] from, int[] to) {
        // A null map returns early, so a recycled view keeps whatever it showed before.
        final Map dataSet = this.list.get(position);
        if (dataSet == null) {
            return;
        }
        int i = 0;

        for (int count = to.length; i < count; ++i) {

            View v = view.findViewById(to[i]);
            if (v != null) {
                Object data = dataSet.get(from[i]);
                // Null data binds as an empty string.
                String text = data == null ? "" : data.toString();
                if (text == null) {
                    text = "";
                }

                boolean bound = false;

                // A Checkable view is given a Boolean if the data is one. Otherwise a Checkable
                // that is also a TextView gets text, and any other Checkable throws.
                if (v instanceof Checkable) {
                    if (data instanceof Boolean) {
                        ((Checkable) v).setChecked((Boolean) data);
                        bound = true;
                    } else if (v instanceof TextView) {
                        this.setViewText((TextView) v, text);
                        bound = true;
                    } else {
                        throw new IllegalStateException(v.getClass().getName() + " should be bound to a Boolean, not a " + (data == null ? "<unknown type>" : data.getClass()));
                    }
                } else if (v instanceof TextView) {
                    this.setViewText((TextView) v, text);
                    bound = true;
                } else if (v instanceof ImageView) {
                    // An Integer is turned into a string too, because setViewImage parses every
                    // value as a resource id before trying it as a Uri.
                    if (data instanceof Integer) {
                        this.setViewImage((ImageView) v, data.toString());
                    } else {
                        this.setViewImage((ImageView) v, text);
                    }

                    bound = true;
                }

                // Views of any other type throw, so every id in mTo that is found must name a
                // TextView, an ImageView or a Checkable.
                if (!bound) {
                    throw new IllegalStateException(v.getClass().getName() + " is not a  view that can be bounds by this SimpleAdapter");
                }
            }
        }
    }

    /**
     * Sets the text of a TextView.
     *
     * @param v    the view to bind the data to
     * @param text the data to bind to the view
     */
    public void setViewText(TextView v, String text) {
        v.setText(text);
    }

    /**
     * Sets the image of an ImageView.
     * <p>
     * The value is treated as an image resource. If it cannot be parsed
     * as a resource id, it is used as an image Uri.
     *
     * @param v     the ImageView to bind the data to
     * @param value the data to bind to the ImageView
     */
    public void setViewImage(ImageView v, String value) {
        // A numeric string is used as a drawable resource id. Anything that does not parse, such
        // as a file or content Uri string, is loaded as a Uri instead.
        try {
            v.setImageResource(Integer.parseInt(value));
        } catch (NumberFormatException e) {
            v.setImageURI(Uri.parse(value));
        }

    }

}
