/**
 * Stand-ins (declarations only, nothing runs them) for
 * the mobile ads SDK's graph modules that AdComponent and AdRenderComponent name.
 */
package modules;
