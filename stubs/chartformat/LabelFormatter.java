// Stand-in for the chart library's index label formatter: holds the labels.
package chartformat;

import java.util.List;

public class LabelFormatter {
    public final List<String> labels;

    public LabelFormatter(List<String> labels) {
        this.labels = labels;
    }
}
