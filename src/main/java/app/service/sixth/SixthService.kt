package app.service.sixth

/** A render-layer service that app.factory.ServiceFactory6 creates; its callers only construct it. */
class SixthService
