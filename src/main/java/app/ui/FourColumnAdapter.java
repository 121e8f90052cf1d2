/*
 * List adapter that shows four parallel string lists as the columns of listview_row, one row per
 * index. getCount uses only the first list's size, so the other three must be at least that long
 * or getView throws for the missing index. Rows reuse recycled views through a ViewHolder kept in
 * the view's tag, so the four TextView lookups run only when a row is first inflated.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.game.ninjafingers.app.R;

import java.util.ArrayList;

public class FourColumnAdapter extends BaseAdapter {
    public ArrayList<String> firstTexts;
    public ArrayList<String> secondTexts;
    public ArrayList<String> thirdTexts;
    public ArrayList<String> fourthTexts;
    public Context context;

    public FourColumnAdapter(Context context, ArrayList<String> firstTexts,
                             ArrayList<String> secondTexts, ArrayList<String> thirdTexts,
                             ArrayList<String> fourthTexts) {
        super();
        this.context = context;
        this.firstTexts = firstTexts;
        this.secondTexts = secondTexts;
        this.thirdTexts = thirdTexts;
        this.fourthTexts = fourthTexts;
    }

    @Override
    public int getCount() {
        // With sizes 5, 5, 5 and 4, for example, five rows are reported and row 4 throws on
        // fourthTexts.get(4).
        return firstTexts.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, not any row data.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder holder;

        // A null convertView means there is no recycled row to reuse; otherwise the holder stored
        // in its tag here is read back below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listview_row, parent, false);
            holder = new ViewHolder();
            holder.firstText = convertView.findViewById(R.id.FirstText);
            holder.secondText = convertView.findViewById(R.id.SecondText);
            holder.thirdText = convertView.findViewById(R.id.ThirdText);
            holder.fourthText = convertView.findViewById(R.id.FourthText);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.firstText.setText(firstTexts.get(position));
        holder.secondText.setText(secondTexts.get(position));
        holder.thirdText.setText(thirdTexts.get(position));
        holder.fourthText.setText(fourthTexts.get(position));

        return convertView;
    }

    /**
     * Inner class that caches a row's four text views so recycled rows skip findViewById.
     */
    public class ViewHolder {
        public TextView firstText;
        public TextView secondText;
        public TextView thirdText;
        public TextView fourthText;
    }

}
