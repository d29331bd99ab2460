package app.service.fifth

/** A render-layer service that app.factory.ServiceFactory5 creates; its callers only construct it. */
class FifthService
