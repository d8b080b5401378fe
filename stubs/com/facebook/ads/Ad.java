// Stand-in for the ads SDK's Ad: the common type of the ads the listeners are told about.
package com.facebook.ads;

public interface Ad {
}
