// Stand-in for the support library's activity base class, which the registries here don't serve:
// a plain android.app.Activity and nothing more.
package android.support.v7.a;

public class e extends android.app.Activity{
}
