package garvidor.companyapp.training.BaseModel;

/**
 * Gson model of a status answer, such as the one logout returns; the screens read none of its
 * fields.
 */
public class Ser_Status_Change {
}
