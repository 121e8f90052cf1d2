/**
 * Stand-ins (declarations only, nothing runs them) for
 * the mobile ads SDK's ad-request providers that AdComponent names.
 */
package adrequest;
