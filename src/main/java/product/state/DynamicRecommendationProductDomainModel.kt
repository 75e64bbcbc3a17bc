package product.state

/** A recommendation widget of the product's page ([ProductDetail.recommendedWidgets]); the size sheet reads none. */
class DynamicRecommendationProductDomainModel
