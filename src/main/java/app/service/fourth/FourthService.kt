package app.service.fourth

/** A render-layer service that app.factory.ServiceFactory4 creates; its callers only construct it. */
class FourthService
