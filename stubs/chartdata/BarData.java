// Stand-in for the chart library's BarData.
package chartdata;

public class BarData {
    public void addDataSet(BarDataSet set) {
    }
}
