package shared

/** What UploadInvoiceSharedViewModel holds for the invoice upload; its callers read no member of it. */
class UploadInvoiceSharedData
