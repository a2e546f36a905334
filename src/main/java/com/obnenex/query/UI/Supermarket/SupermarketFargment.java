/*
 * Empty support-library Fragment with no layout or behaviour of its own.
 */
package com.obnenex.query.UI.Supermarket;

import android.support.v4.app.Fragment;

public class SupermarketFargment extends Fragment{
}
