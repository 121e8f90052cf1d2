// Stand-in for the chart library's ILineDataSet.
package chartsets;

public interface ILineDataSet {
}
