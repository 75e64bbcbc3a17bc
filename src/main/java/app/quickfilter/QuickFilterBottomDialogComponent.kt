package app.quickfilter

/** The quick filter sheet's injector: the component its Hilt base casts to before it reads MainComponent's members. */
interface QuickFilterBottomDialogComponent
