/**
 * Stand-ins (declarations only, nothing runs them) for
 * the mobile ads SDK's shared provider factories that the ads graphs name.
 */
package factories;
