// Stand-in for the chart library's BarData: the bar sets.
package chartdata;

import java.util.ArrayList;

public class BarData {
    public final ArrayList<BarDataSet> dataSets = new ArrayList<>();

    public void addDataSet(BarDataSet set) {
        dataSets.add(set);
    }
}
