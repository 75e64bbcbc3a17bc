package app.checkout.ui

/** What the order summary page (SummaryFragment) is to the pages it opens; none of its members is called. */
interface SummaryHost
