// Stand-in for CAS (Clever Ads Solutions) AdCallback: the type of showInterstitial's callback. The
// app passes null, so it has no members. Not the vendor's code.
package com.cleversolutions.ads

interface AdCallback
