// Stand-in for a mobile ads SDK flag key: carries no value of its own.
package ads.component;

public class co<T> {
}
