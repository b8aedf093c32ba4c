/*
 * Builds a new EventStore on each get call from five providers. The two Clock providers and the
 * StoreConfig and SchemaHelper providers are resolved at that moment, while the String provider is
 * passed on unresolved. create and the constructor only store the providers; newInstance does the
 * construction and can also be called without a factory.
 */
package evnovik.app;

public final class EventStoreFactory
  implements Factory<EventStore>
{
  public final Provider<Clock> firstProvider;
  public final Provider<Clock> secondProvider;
  public final Provider<StoreConfig> thirdProvider;
  public final Provider<SchemaHelper> fourthProvider;
  public final Provider<String> nameProvider;
  
  public EventStoreFactory(Provider<Clock> paramFirstProvider, Provider<Clock> paramSecondProvider, Provider<StoreConfig> paramThirdProvider, Provider<SchemaHelper> paramFourthProvider, Provider<String> paramNameProvider)
  {
    this.firstProvider = paramFirstProvider;
    this.secondProvider = paramSecondProvider;
    this.thirdProvider = paramThirdProvider;
    this.fourthProvider = paramFourthProvider;
    this.nameProvider = paramNameProvider;
  }
  
  public static EventStoreFactory create(Provider<Clock> paramFirstProvider, Provider<Clock> paramSecondProvider, Provider<StoreConfig> paramThirdProvider, Provider<SchemaHelper> paramFourthProvider, Provider<String> paramNameProvider)
  {
    return new EventStoreFactory(paramFirstProvider, paramSecondProvider, paramThirdProvider, paramFourthProvider, paramNameProvider);
  }
  
  public static EventStore newInstance(Clock paramClock1, Clock paramClock2, Object paramConfig, Object paramSchemaHelper, Provider<String> paramNameProvider)
  {
    // Config and helper arrive as Object and are cast, so an argument of another type fails with
    // ClassCastException.
    return new EventStore(paramClock1, paramClock2, (StoreConfig)paramConfig, (SchemaHelper)paramSchemaHelper, paramNameProvider);
  }
  
  @Override
  public EventStore get()
  {
    // Order matters: firstProvider's clock becomes the first constructor argument and
    // secondProvider's the second.
    return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.nameProvider);
  }
}
